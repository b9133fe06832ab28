/*
 * Lists take-visit channels for one channel entry over a chosen date range. The trend DTO from the
 * bundle supplies the title and the channel id and type. initDatas makes the first request through
 * onDateSelected using the bundle dates, and later calendar picks use the same path. The activity
 * observes its own requests: onNext fills the adapter and onCompleted or onError update the prompt
 * view. Tapping an item opens that channel's customers for the current range.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ChannelDetailAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.dialog.CalendarDialog;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;
import com.pridania.app.dcontrol.entity.TakeVisitChannelParams;
import com.pridania.app.dcontrol.entity.TakeVisitStatistics;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.helper.TakeVisitHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class ChannelDetailActivity extends BaseActivity implements CalendarDialog.OnDateSelectedListener, OnItemClickListener,
        Observer<List<TakeVisitChannel>> {

    @BindView(R.id.btn_time)
    AppCompatButton mBtnTime;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.rv_channel)
    RecyclerView mRvChannel;

    /**
     * The last selected range, reused when an item is tapped.
     */
    private Date mStartDate;
    private Date mEndDate;
    private CalendarDialog mCalendarDialog;
    private ChannelDetailAdapter mChannelDetailAdapter;
    private TakeVisitStatistics.VisitNewOldTrendDto mVisitNewOldTrendDto;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mVisitNewOldTrendDto = (TakeVisitStatistics.VisitNewOldTrendDto) BundleCompat.getParcelable(this, "visitData");
        setTitle(mVisitNewOldTrendDto.getChannelName());
        mCalendarDialog = new CalendarDialog(this);
        mChannelDetailAdapter = new ChannelDetailAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvChannel.setAdapter(mChannelDetailAdapter);
        Date startDate = (Date) BundleCompat.getSerializable(this, "startDate");
        Date endDate = (Date) BundleCompat.getSerializable(this, "endDate");
        // Calling the listener directly makes the first load build the button text and request
        // exactly as a later calendar pick does.
        onDateSelected(mCalendarDialog, CalendarDay.from(startDate), CalendarDay.from(endDate));
        // Marks the prompt successful right after the request starts; a later onError replaces
        // this state.
        mLoadPromptView.setSuccess();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mCalendarDialog.setOnDateSelectedListener(this);
        mChannelDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_channel_detail;
    }

    @OnClick(R.id.btn_time)
    public void onViewClicked() {
        mCalendarDialog.show();
    }

    @Override
    public void onDateSelected(CalendarDialog dialog, CalendarDay startTime, CalendarDay endTime) {
        mStartDate = startTime.getDate();
        mEndDate = endTime.getDate();
        // The button shows both ends of the range in year-month-day form.
        mBtnTime.setText(getString(R.string.label_to_, DateFormatCompat.formatYMD(mStartDate),
                DateFormatCompat.formatYMD(mEndDate)));
        TakeVisitChannelParams params = new TakeVisitChannelParams();
        params.setChannelId(mVisitNewOldTrendDto.getChannelId());
        params.setChannelType(mVisitNewOldTrendDto.getChannelType());
        params.setBuildingId(EstateHelper.getSelectedEstateId());
        params.setBeginTime(DateFormatCompat.formatYMD(mStartDate).toString());
        params.setEndTime(DateFormatCompat.formatYMD(mEndDate).toString());
        // Each date pick sends a new request, and onNext replaces the list contents.
        HttpMethods.getTakeVisitChannels(this, params, this);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long itemId) {
        // Passes the range currently shown, so the next screen filters by the same dates.
        TakeVisitHelper.viewChannelCustom(this, (TakeVisitChannel) adapter.getItem(position),
                mStartDate, mEndDate);
    }

    @Override
    public void onCompleted() {
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<TakeVisitChannel> data) {
        mChannelDetailAdapter.set(data);
    }
}
