/*
 * Shows a column chart of new and repeat visits for one date type (day, week or month), with a
 * text label for the shown period. A date from the picker, or the last stored date on onRefreshUI,
 * goes to refreshDatas. refreshDatas stores the date, writes its begin time into the shared query
 * params and hands the date to the chart helper. The helper's two nested callbacks then update the
 * period label and request the visit data. Chart work runs only while the fragment is added and
 * not hidden. Any floating chart label is dismissed on hide or refresh and moved on scroll.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.dialog.DatePickerDialog;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.enums.LegendStyle;
import com.pridania.app.dcontrol.helper.ToVisitsChartHelper;
import com.pridania.app.dcontrol.httprequest.entity.VisitDateParams;
import com.pridania.app.dcontrol.widget.DefinedColumnChartView;

import java.util.Date;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 新增来访
 */

public class NewToVisitsFragment extends BaseTabFragment implements DatePickerDialog.OnDateChangedListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.ccv_new_repeat_visit)
    ColumnChartView mCcvNewRepeatVisit;
    @BindView(R.id.tv_to_visits_date)
    TextView mTvToVisitsDate;
    @BindView(R.id.dcv_channel_visit)
    DefinedColumnChartView mDcvChannelVisit;
    @BindView(R.id.rv_legend)
    RecyclerView mRvLegend;

    /**
     * Restored from the arguments in initViews when the fragment was recreated without going
     * through newInstance.
     */
    private DateType mDateType;
    private ToVisitsChartHelper mChartHelper;
    /**
     * The last requested date, kept even when a refresh is skipped. It starts at the current time,
     * so onRefreshUI has a date before the picker is used.
     */
    private Date mDate = new Date();
    /**
     * A single params object is reused for every request: the query type is set once and the begin
     * time is overwritten on each refresh.
     */
    private final VisitDateParams mDateParams = new VisitDateParams();


    /**
     * The date type is kept both in a field and in the arguments Bundle, because only the
     * arguments survive the system recreating the fragment.
     */
    public static NewToVisitsFragment newInstance(DateType dateType) {
        NewToVisitsFragment fragment = new NewToVisitsFragment();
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
        // The helper needs both the bound chart view and the date type, so it is built here, after
        // view binding and after the date type is restored.
        mChartHelper = new ToVisitsChartHelper(mCcvNewRepeatVisit, mDateType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvLegend.setAdapter(mChartHelper.getLegendAdapter(LegendStyle.SQUARE));
        // The channel chart is bound but not used by this fragment.
        mDcvChannelVisit.setVisibility(View.GONE);//默认隐藏渠道统计
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_new_to_visits;
    }

    @Override
    public void onDateChanged(DatePickerDialog dialog, int year, int month, int day) {
        // The dialog turns the picked year, month and day into a Date before the refresh.
        Date date = dialog.getDate(year, month, day);
        refreshDatas(date);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Label positions are tied to the visible chart, so they are only updated while the
        // fragment is shown.
        if (isAdded() && !isHidden()) {
            mChartHelper.updateLabelLocation();
        }
    }

    @Override
    public void onRefreshUI() {
        refreshDatas(mDate);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged can run before initViews has created the helper, hence the null check.
        if (hidden && mChartHelper != null) {
            mChartHelper.dismissLabel();
        }
    }

    private void refreshDatas(Date mDate) {
        // Stored before the visibility check, so a date picked while hidden is used by the next
        // onRefreshUI.
        this.mDate = mDate;
        if (!isAdded() || isHidden()) {
            return;
        }

        mDateParams.setBeginTime(DateFormatCompat.formatYMD(mDate).toString());
        mChartHelper.dismissLabel();
        // For example, with type Week the label reads the start and end dates formatted by the
        // label_start_to_end resource; Month shows only year and month of the start.
        mChartHelper.setColumnChartData(mDate, (type, start, end) -> {
            switch (type) {
                case Day:
                    setChannelVisitDate(DateFormatCompat.formatYMD(start));
                    break;
                case Week:
                    setChannelVisitDate(getString(R.string.label_start_to_end, DateFormatCompat.formatYMD(start),
                            DateFormatCompat.formatYMD(end)));
                    break;
                case Month:
                    setChannelVisitDate(DateFormatCompat.formatYM(start));
                    break;
                default:
            }
            // A second callback from the helper gives the final range, which replaces the label
            // set just above.
            mChartHelper.setNewRepeatVisits(this, mDateParams, (t, s, e) -> refreshChannelNewRepeatVisit(s, e));
        });
    }

    private void setChannelVisitDate(CharSequence value) {
        mTvToVisitsDate.setText(value);
    }

    /**
     * Switches on the fragment's own date type rather than the type the helper passes back.
     */
    private void refreshChannelNewRepeatVisit(Date start, Date end) {

        switch (mDateType) {
            case Day:
                setChannelVisitDate(DateFormatCompat.formatYMD(start));
                break;
            case Week:
                setChannelVisitDate(getString(R.string.label_start_to_end, DateFormatCompat.formatYMD(start),
                        DateFormatCompat.formatYMD(end)));
                break;
            case Month:
                setChannelVisitDate(DateFormatCompat.formatYM(start));
                break;
            default:
                break;
        }

    }
}
