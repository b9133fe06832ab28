/*
 * Shows new-visit figures per channel for one channel over a date range. The channel and the
 * starting range come from the bundle under "visitData", "startDate" and "endDate". initDatas
 * sends those dates through onDateSelected, the same path a calendar pick takes. That path stores
 * the range, relabels the time button and requests the rows, with this activity as the Observer.
 * onNext fills the adapter, and onCompleted/onError update the prompt view. Tapping a row opens
 * that channel's customers for the stored range, so initViews must have set the channel and dialog
 * before any date handling runs.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewVisitChannelDetailAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.dialog.CalendarDialog;
import com.pridania.app.dcontrol.entity.ChannelNewVisit;
import com.pridania.app.dcontrol.entity.NewVisitChannel;
import com.pridania.app.dcontrol.entity.TakeVisitChannelParams;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.helper.NewVisitHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class NewVisitChannelDetailActivity extends BaseActivity implements
        CalendarDialog.OnDateSelectedListener,
        OnItemClickListener,
        Observer<List<NewVisitChannel>> {

    @BindView(R.id.rv_channel)
    RecyclerView mRvChannel;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.btn_time)
    AppCompatButton mBtnTime;

    private NewVisitChannelDetailAdapter mChannelDetailAdapter;
    private CalendarDialog mCalendarDialog;
    private ChannelNewVisit mChannelNewVisit;
    private Date mStartDate;
    private Date mEndDate;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The bundle must carry "visitData", because the next line dereferences it to build the
        // title and every request reads its channel id and type.
        mChannelNewVisit = BundleCompat.getParcelable(this, "visitData");
        setTitle(getString(R.string.title__new_visit_, mChannelNewVisit.getChannelName()));
        mCalendarDialog = new CalendarDialog(this);
        mChannelDetailAdapter = new NewVisitChannelDetailAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvChannel.setAdapter(mChannelDetailAdapter);
        Date startDate = BundleCompat.getSerializable(this, "startDate");
        Date endDate = BundleCompat.getSerializable(this, "endDate");
        // Calling the listener directly reuses the user-pick path, so the first load also sets
        // mStartDate/mEndDate, the button label and the request in one place.
        onDateSelected(mCalendarDialog, CalendarDay.from(startDate), CalendarDay.from(endDate));
        // The prompt is set to success right away, and a later onError can still switch it to the
        // error state.
        mLoadPromptView.setSuccess();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mCalendarDialog.setOnDateSelectedListener(this);
        mChannelDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDateSelected(CalendarDialog dialog, CalendarDay startDay, CalendarDay endDay) {
        // The range is kept in fields because onItemClick passes the same dates on to the customer
        // screen.
        mStartDate = startDay.getDate();
        mEndDate = endDay.getDate();
        mBtnTime.setText(getString(R.string.label_to_,
                DateFormatCompat.formatYMD(mStartDate),
                DateFormatCompat.formatYMD(mEndDate))
        );
        // The request combines the channel's id and type with the currently selected estate and
        // both dates as year-month-day strings; formatYMD yields a CharSequence, hence toString.
        TakeVisitChannelParams params = new TakeVisitChannelParams();
        params.setChannelId(mChannelNewVisit.getChannelId());
        params.setChannelType(mChannelNewVisit.getChannelType());
        params.setBuildingId(EstateHelper.getSelectedEstateId());
        params.setBeginTime(DateFormatCompat.formatYMD(mStartDate).toString());
        params.setEndTime(DateFormatCompat.formatYMD(mEndDate).toString());
        // this is passed twice, once as the calling context and once as the Observer, so results
        // arrive in onNext, onCompleted and onError below, and each new date pick issues a fresh
        // request.
        HttpMethods.getNewVisitChannels(this, params, this);
    }

    @OnClick(R.id.btn_time)
    public void onViewClicked() {
        mCalendarDialog.show();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The cast holds because this listener is registered only on mChannelDetailAdapter, whose
        // items are NewVisitChannel rows.
        NewVisitChannel item = (NewVisitChannel) adapter.getItem(position);
        NewVisitHelper.viewChannelCustom(this, item, mStartDate, mEndDate);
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
    public void onNext(List<NewVisitChannel> channels) {
        // Each response list is handed to the adapter as its contents for the current range.
        mChannelDetailAdapter.set(channels);
    }
}
