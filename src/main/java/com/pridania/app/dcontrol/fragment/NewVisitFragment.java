/*
 * Shows channel statistics for new visits over a chosen date range. A summary column chart comes
 * first, followed by a per-channel stacked chart whose columns open channel details on tap. The
 * date dialog delivers a start and end date to onDateChanged, which fills the shared params and
 * calls refreshDatas. The chart helper then calls back twice: first to set the period label, then
 * with the final range for refreshChannelNewVisit. That method records the range, cancels any
 * running request and asks HttpMethods for per-channel counts, with this fragment as observer.
 * onNext turns the counts into chart columns. The stored range is later passed along when a
 * channel is opened.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewVisitChannelAdapter;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.dialog.TakeVisitDateDialog;
import com.pridania.app.dcontrol.entity.ChannelNewVisit;
import com.pridania.app.dcontrol.entity.NewVisitChannel;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.enums.LegendStyle;
import com.pridania.app.dcontrol.helper.NewVisitHelper;
import com.pridania.app.dcontrol.helper.NewVisitsChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.VisitDateParams;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.DefinedColumnChartView;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.entity.DefinedColumn;
import com.pridania.app.dcontrol.widget.entity.DefinedSubColumn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

/**
 * 渠道统计-新增
 */

public class NewVisitFragment extends BaseFragment implements TakeVisitDateDialog.OnDateChangedListener, NestedScrollView.OnScrollChangeListener, OnItemClickListener, Observer<List<ChannelNewVisit>> {

    @BindView(R.id.ccv_new_repeat_visit)
    ColumnChartView mCcvNewRepeatVisit;
    @BindView(R.id.tv_to_visits_date)
    TextView mTvToVisitsDate;
    @BindView(R.id.dcv_channel)
    DefinedColumnChartView mDcvChannelVisit;
    @BindView(R.id.rv_legend)
    RecyclerView mRvLegend;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private DateType mDateType;
    private NewVisitsChartHelper mChartHelper;
    /**
     * Filled with the range picked in the dialog and checked by refreshDatas through isValid
     * before any chart work.
     */
    private final VisitDateParams mDateParams = new VisitDateParams();
    private TakeVisitDateDialog mDatePickerDialog;
    private NewVisitChannelAdapter mChannelAdapter;
    @Nullable
    private Subscriber<?> mSubscribe;

    /**
     * The range last passed to refreshChannelNewVisit, kept so item clicks open details for the
     * same period the chart shows.
     */
    private Date mStartDate;
    private Date mEndDate;

    /**
     * The date type is kept both in a field and in the arguments, because only the arguments
     * survive the system recreating the fragment.
     */
    public static NewVisitFragment newInstance(DateType dateType) {
        NewVisitFragment fragment = new NewVisitFragment();
        fragment.mDateType = dateType;
        fragment.mDateParams.setQueryType(dateType.type);
        Bundle args = new Bundle();
        args.putSerializable("dateType", dateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mDateType == null && getArguments() != null) {
            mDateType = (DateType) getArguments().getSerializable("dateType");
            mDateParams.setQueryType(mDateType.type);
        }
        // The helper, dialog and adapter all depend on the restored date type, so they are built
        // after it is known.
        mChartHelper = new NewVisitsChartHelper(mCcvNewRepeatVisit, mDateType);
        mDatePickerDialog = new TakeVisitDateDialog(getContext(), mDateType);
        mChannelAdapter = new NewVisitChannelAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvLegend.setAdapter(mChartHelper.getLegendAdapter(LegendStyle.SQUARE));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mChannelAdapter.setOnItemClickListener(this);
        mDcvChannelVisit.setOnItemClickListener(this);
        // The listener must be set before onConfirm, or the default range would be applied with no
        // one to receive it.
        mDatePickerDialog.setOnDateChangedListener(this);
        mDatePickerDialog.selectDefault(new Date());
        mDatePickerDialog.onConfirm();//触发默认日期
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_new_visit;
    }

    /**
     * Confirming the dialog reaches onDateChanged through the listener set in initListeners.
     */
    public void filter() {
        mDatePickerDialog.show();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (isAdded() && !isHidden()) {
            mChartHelper.updateLabelLocation();
        }
    }

    @Override
    public void onRefreshUI() {
        refreshDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This can run before initViews creates the helper, hence the null check.
        if (hidden && mChartHelper != null) {
            mChartHelper.dismissLabel();
        }
    }

    @Override
    public void onDateChanged(TakeVisitDateDialog dialog, Date startDate, Date endDate) {
        // Only day precision is sent to the server, for both ends of the range.
        mDateParams.setBeginTime(DateFormatCompat.formatYMD(startDate).toString());
        mDateParams.setEndTime(DateFormatCompat.formatYMD(endDate).toString());
        refreshDatas();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View v, int position, long id) {
        // The click is resolved through the chart's column at this position, whichever of the two
        // registered sources reported it. The column tag is the entity stored in onNext.
        ChannelNewVisit channelNewVisit = (ChannelNewVisit) mDcvChannelVisit.getDefinedColumn(position).getTag();
        // Channel id 0 goes straight to the channel's customer list, wrapped as a channel with id
        // 0. Any other id opens that channel's group staff.
        if (channelNewVisit.getChannelId() == 0) {
            NewVisitHelper.viewChannelCustom(this, new NewVisitChannel(0, channelNewVisit.getChannelName()), mStartDate, mEndDate);
        } else {
            NewVisitHelper.viewChannelGroupStaff(this, channelNewVisit, mStartDate, mEndDate);
        }
    }

    @Override
    public void onCompleted() {
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are always reported as if on the first page, since this view has no paging.
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<ChannelNewVisit> channelNewVisits) {
        // One column is built per channel, in the order the server returned them.
        List<DefinedColumn> definedColumns = new ArrayList<>();
        Stream.of(channelNewVisits).forEach(channelNewVisit -> {
            int visitNewCNum = channelNewVisit.getVisitNewCNum();
            int visitNewDNum = channelNewVisit.getVisitNewDNum();
            int visitNewNum = channelNewVisit.getVisitNewNum();
            //C级、D级、未定义级客户
            DefinedSubColumn subColumn0 = new DefinedSubColumn(visitNewCNum, ColorsCompt.getColor(0)).setLabel(getString(R.string.label_c__, FormatCompat.formatInteger(visitNewCNum)));
            // For example, a channel with 3 C-level, 1 D-level and 5 undefined new visits becomes
            // one stacked column with sub-columns 3, 1 and 5. These use colors 0, 7 and 6 and a
            // formatted count label each.
            DefinedSubColumn subColumn1 = new DefinedSubColumn(visitNewDNum, ColorsCompt.getColor(7)).setLabel(getString(R.string.label_d__, FormatCompat.formatInteger(visitNewDNum)));
            DefinedSubColumn subColumn2 = new DefinedSubColumn(visitNewNum, ColorsCompt.getColor(6)).setLabel(getString(R.string.label_undefined__, FormatCompat.formatInteger(visitNewNum)));
            DefinedColumn definedColumn = new DefinedColumn(channelNewVisit.getChannelName(), subColumn0, subColumn1, subColumn2);
            // Storing the entity as the tag lets onItemClick recover it from the column position.
            definedColumn.setTag(channelNewVisit);
            definedColumns.add(definedColumn);
        });
        mDcvChannelVisit.setDefinedColumns(definedColumns);
    }

    private void refreshDatas() {
        // Skips the refresh until the dialog has supplied a valid range, or while the fragment is
        // detached or hidden.
        if (!(mDateParams.isValid() && isAdded() && !isHidden())) {
            return;
        }
        mChartHelper.dismissLabel();
        mChartHelper.setColumnChartData(mDateParams.getDate(), (type, start, end) -> {
            // The first callback only sets the period label. The second passes the final range,
            // which loads the per-channel chart.
            setChannelVisitDate(start, end);//设置日期
            //设置新增柱状图数据
            mChartHelper.setNewVisits(this, mDateParams, (t,s,e) -> refreshChannelNewVisit(s, e));
        });
    }

    private void setChannelVisitDate(Date start, Date end) {
        // Day and Month format only the start date; Week shows start and end through the
        // label_start_to_end resource.
        switch (mDateType) {
            case Day:
                mTvToVisitsDate.setText(DateFormatCompat.formatYMD(start));
                break;
            case Week:
                mTvToVisitsDate.setText(getString(R.string.label_start_to_end, DateFormatCompat.formatYMD(start),
                        DateFormatCompat.formatYMD(end)));
                break;
            case Month:
                mTvToVisitsDate.setText(DateFormatCompat.formatYM(start));
                break;
            default:
                break;
        }
    }

    private void refreshChannelNewVisit(Date start, Date end) {
        mStartDate = start;
        mEndDate = end;
        setChannelVisitDate(start, end);
        // A fresh params object holds only the callback's range, leaving the shared dialog params
        // unchanged.
        VisitDateParams params = new VisitDateParams();
        params.setBeginTime(DateFormatCompat.formatYMD(start).toString());
        params.setEndTime(DateFormatCompat.formatYMD(end).toString());
        if (mSubscribe != null) {
            // Cancelling the previous request keeps a slower, older response from overwriting the
            // chart for the new range.
            mSubscribe.unsubscribe();
        }
        mSubscribe = HttpMethods.getChannelNewVisits(this, params, this);
    }

}
