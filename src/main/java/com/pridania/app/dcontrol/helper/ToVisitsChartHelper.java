/*
 * Draws a hellocharts column chart of new and repeat visit counts over recent days, weeks or
 * months, with a popup label showing the two counts of the selected column. The constructor sizes
 * and configures the view. After that, either setColumnChartData builds zero-valued columns for
 * periods ending at a given date, or setNewRepeatVisits fetches the counts over HTTP and builds
 * real columns. Both attach an OnValueSelectListener that holds the matching period list, then
 * select the latest column. Selecting posts setSingleLegend to show the label and passes that
 * period's begin and end dates to the optional click listener. mSelectedValueIndex records the
 * selection so updateLabelLocation can show the label again later, and dismissLabel hides it.
 */
package com.pridania.app.dcontrol.helper;

import android.graphics.Point;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.compat.ChartCompat;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.IViewCompat;
import com.pridania.app.dcontrol.compat.TimeCompat;
import com.pridania.app.dcontrol.entity.Legend;
import com.pridania.app.dcontrol.entity.NewRepeatVisit;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.enums.LegendStyle;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.VisitDateParams;
import com.pridania.app.dcontrol.widget.VisitLabelPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.DummyColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IActivityCompat;

public class ToVisitsChartHelper {

    /**
     * Subcolumn 0 of every column carries the new-visit count in this colour and subcolumn 1 the
     * repeat count in the next colour; setSingleLegend reads the values back in that order.
     */
    private static final int COLOR_NEW_VISIT = ColorsCompt.getColor(0);
    private static final int COLOR_REPEAT_VISIT = ColorsCompt.getColor(7);
    /**
     * Column counts for each mode in setColumnChartData; the initIndex values 6 and 3 there are
     * the last index for these counts.
     */
    private static final int COUNT_DAY = 7;
    private static final int COUNT_WEEK = 4;
    private static final int COUNT_MONTH = 4;
    private static final Random randomNumberGenerator = new Random();

    private DateType mDateType;
    private ColumnChartView mChartView;
    private VisitLabelPopupWindow mLabelPopupWindow;
    /**
     * Index of the last selected column, or -1 before any selection, which updateLabelLocation
     * treats as nothing to show.
     */
    private int mSelectedValueIndex = -1;

    /**
     * Applies fixed view settings once; the data and listeners are attached later by
     * setColumnChartData or setNewRepeatVisits.
     */
    public ToVisitsChartHelper(ColumnChartView chartView, DateType dateType) {
        mChartView = chartView;
        mDateType = dateType;
        mLabelPopupWindow = new VisitLabelPopupWindow(chartView.getContext());
        int width = IActivityCompat.getWidth(chartView.getContext());
        ViewGroup.LayoutParams params = chartView.getLayoutParams();
        // The height is half the screen width, so a 1080 px wide screen gives a 540 px tall chart.
        params.height = width / 2;
        chartView.setLayoutParams(params);
        mChartView.setZoomEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setViewportCalculationEnabled(true);
        // Vertical container scrolling lets the chart sit inside a vertically scrolling parent.
        mChartView.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
    }

    public LegendAdapter getLegendAdapter() {
        return getLegendAdapter(LegendStyle.CIRCLE);
    }

    /**
     * Builds the two legend entries in the same colour order as the subcolumns, so legend and bars
     * match.
     */
    public LegendAdapter getLegendAdapter(LegendStyle style) {
        LegendAdapter adapter = new LegendAdapter(style);
        adapter.set(new Legend[]{
                Legend.create(COLOR_NEW_VISIT, IAppHelper.getString(R.string.label_new_visit_count)),
                Legend.create(COLOR_REPEAT_VISIT, IAppHelper.getString(R.string.label_repeat_visit_count))});
        return adapter;
    }

    public void updateLabelLocation() {
        // Guards against an unset selection and against an index left over from earlier data that
        // had more columns.
        if (mSelectedValueIndex == -1
                || mSelectedValueIndex >= mChartView.getChartData().getColumns().size()) {
            return;
        }
        setSingleLegend(mSelectedValueIndex);
    }

    public void dismissLabel() {
        if (mLabelPopupWindow.isShowing()) {
            mLabelPopupWindow.dismiss();
        }
    }

    /**
     * Steps the calendar back by the column count and then forward one unit per column, so the
     * last column lands on the given date. For example, Day mode with the 10th steps back to the
     * 3rd and produces columns for the 4th through the 10th. Every column is created with zero
     * values.
     */
    public void setColumnChartData(Date date, @Nullable final OnValueClickListener clickListener) {
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        int initIndex = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final List<NewRepeatVisit> newRepeatVisits = new ArrayList<>();
        // When the date is in the current period, the last two columns get relative labels such as
        // today and yesterday instead of numbers.
        boolean isThis = isThis(mDateType, date);
        switch (mDateType) {
            case Day:
                // The last column's index; it is selected automatically at the end.
                initIndex = 6;
                calendar.add(Calendar.DATE, -COUNT_DAY);
                Stream.range(0, COUNT_DAY).forEach(i -> {
                    calendar.add(Calendar.DATE, 1);
                    Date beginDate = calendar.getTime();
                    // In Day mode the begin and end dates are the same instant, taken after the
                    // day step.
                    final Date endDate = calendar.getTime();
                    newRepeatVisits.add(new NewRepeatVisit(beginDate, endDate));
                    String label = isThis && i == 6 ? IAppHelper.getString(R.string.label_this_day)
                            : isThis && i == 5 ? IAppHelper.getString(R.string.label_yestoday)
                            : Integer.toString(calendar.get(Calendar.DATE));
                    createColumns(columns, axisValues, i, label);
                });
                break;
            case Week:
                initIndex = 3;
                // Steps back 28 days, then forward 7 per column, so the fourth step returns to the
                // given date.
                calendar.add(Calendar.DATE, -7 * COUNT_WEEK);
                Stream.range(0, COUNT_WEEK).forEach(i -> {
                    calendar.add(Calendar.DATE, 7);
                    int year = calendar.get(Calendar.YEAR);
                    Date currentDate = calendar.getTime();
                    VisitDate visitDate = TimeCompat.getWeekOfYear(year, currentDate);
                    if (visitDate == null) {
                        // This return leaves only the lambda, so a week with no VisitDate adds
                        // neither a period nor a column, and later weeks still run.
                        return;
                    }
                    Date beginDate = visitDate.getStartDate();
                    Date endDate = visitDate.getEndDate();
                    newRepeatVisits.add(new NewRepeatVisit(beginDate, endDate));
                    String label = isThis && i == 3 ? IAppHelper.getString(R.string.label_this_weeks)
                            : isThis && i == 2 ? IAppHelper.getString(R.string.label_last_weeks)
                            : IAppHelper.getString(R.string.label_st_weeks_, visitDate.getWeeksInWeekYear());
                    createColumns(columns, axisValues, i, label);
                });
                break;
            case Month:
                initIndex = 3;
                calendar.add(Calendar.MONTH, -COUNT_MONTH);
                Stream.range(0, COUNT_MONTH).forEach(i -> {
                    calendar.add(Calendar.MONTH, 1);
                    Date beginDate = calendar.getTime();
                    Date endDate = calendar.getTime();
                    newRepeatVisits.add(new NewRepeatVisit(beginDate, endDate));
                    String label = isThis && i == 3 ? IAppHelper.getString(R.string.label_this_month)
                            : isThis && i == 2 ? IAppHelper.getString(R.string.label_last_month)
                            : Integer.toString(calendar.get(Calendar.MONTH) + 1);
                    createColumns(columns, axisValues, i, label);
                });
                break;
        }

        ColumnChartData data = new ColumnChartData();
        data.setColumns(columns);
        data.setAxisXBottom(new Axis(axisValues));
        // Replacing the chart data here happens before the listener is set, so the index check
        // below sees the new column count.
        mChartView.setColumnChartData(data);

        // 设置colum的OnValueTouchListener
        OnValueSelectListener onValueSelectListener = new OnValueSelectListener(newRepeatVisits, clickListener);
        // A new listener for each data set ties column indices to this call's period list, which
        // was filled in the same order as the columns.
        mChartView.setOnValueTouchListener(onValueSelectListener);

        final int index = initIndex;
        // Skips the automatic selection when skipped weeks left fewer columns than initIndex
        // needs.
        if (index >= mChartView.getColumnChartData().getColumns().size()) {
            return;
        }
        // A programmatic selection passes a null value, which the listener ignores because it uses
        // only the column index.
        onValueSelectListener.onValueSelected(index, 0, null);
    }

    /**
     * Runs asynchronously. The callback builds one column per returned visit in list order, treats
     * the last entry as the latest period, and labels the columns relative to the end of the list.
     */
    public void setNewRepeatVisits(IContext context, VisitDateParams params, @Nullable final OnValueClickListener clickListener) {
        HttpMethods.getNewRepeatVisits(context, params, visits -> {
            List<AxisValue> axisValues = new ArrayList<>();
            List<Column> columns = new ArrayList<>();

            Date date = params.getDate();
            boolean isThis = isThis(mDateType, date);
            int visitSize = visits.size();
            int lastIndex = visitSize - 1;
            for (int i = 0; i < visitSize; i++) {
                NewRepeatVisit visit = visits.get(i);
                String label = null;
                switch (mDateType) {
                    case Day:
                        // The last and second-to-last entries get relative labels only when
                        // params' date falls in the current period.
                        label = isThis && i == lastIndex ? IAppHelper.getString(R.string.label_this_day)
                                : isThis && i == visitSize - 2 ? IAppHelper.getString(R.string.label_yestoday)
                                : DateFormatCompat.formatDD(visit.getBeginDate()).toString();
                        break;
                    case Week:
                        label = isThis && i == lastIndex ? IAppHelper.getString(R.string.label_this_weeks)
                                : isThis && i == visitSize - 2 ? IAppHelper.getString(R.string.label_last_weeks)
                                : IAppHelper.getString(R.string.label_st_weeks_, visit.getWeekMonth());
                        break;
                    case Month:
                        label = isThis && i == lastIndex ? IAppHelper.getString(R.string.label_this_month)
                                : isThis && i == visitSize - 2 ? IAppHelper.getString(R.string.label_last_month)
                                : DateFormatCompat.formatMM(visit.getBeginDate()).toString();
                        break;
                }
                // This overload fills the column with the visit's real new and repeat counts.
                createColumns(columns, axisValues, i, visit, label);
            }

            ColumnChartData data = new ColumnChartData();
            data.setColumns(columns);
            data.setAxisXBottom(new Axis(axisValues));
            mChartView.setColumnChartData(data);

            // 设置colum的OnValueTouchListener
            OnValueSelectListener onValueSelectListener = new OnValueSelectListener(visits, clickListener);
            mChartView.setOnValueTouchListener(onValueSelectListener);

            // An empty result gives a lastIndex of -1, so no column is selected and no label is
            // shown.
            if (lastIndex < 0 || lastIndex >= mChartView.getColumnChartData().getColumns().size()) {
                return;
            }
            onValueSelectListener.onValueSelected(lastIndex, 0, null);
        });
    }

    /**
     * Day mode compares year, month and day of month, and Month mode compares year and month, so
     * the time fields set below do not affect those two results. Week mode asks TimeCompat for the
     * week around the current time and checks whether the date falls in it.
     */
    private boolean isThis(DateType dateType, Date date) {
        Calendar source = Calendar.getInstance();
        source.setTime(date);
        source.set(Calendar.HOUR, 0);
        source.set(Calendar.MINUTE, 0);
        source.set(Calendar.SECOND, 0);
        int sy = source.get(Calendar.YEAR);
        int sm = source.get(Calendar.MONTH);
        int sd = source.get(Calendar.DATE);

        Calendar current = Calendar.getInstance();
        current.set(Calendar.HOUR, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        int cy = current.get(Calendar.YEAR);
        int cm = current.get(Calendar.MONTH);
        int cd = current.get(Calendar.DATE);

        switch (dateType) {
            case Day:
                return cy == sy && cm == sm && cd == sd;
            case Week:
                VisitDate visitWeek = TimeCompat.getWeekOfYear(cy, current.getTime());
                // A null week from TimeCompat counts as not being the current week.
                return visitWeek != null && visitWeek.include(date);
            case Month:
                return cy == sy && cm == sm;
            default:
                return false;
        }
    }

    // 新建一个新访、复访数值均为0的Column
    private void createColumns(List<Column> columns, List<AxisValue> axisValues, float i, String label) {
        // Both zero values still produce a column, so the axis labels and tap targets appear
        // before any counts are known.
        final List<SubcolumnValue> subcolumnValues = new ArrayList<>(2);
        subcolumnValues.add(new SubcolumnValue(0, COLOR_NEW_VISIT));
        subcolumnValues.add(new SubcolumnValue(0, COLOR_REPEAT_VISIT));
        columns.add(new Column(subcolumnValues));
        axisValues.add(new AxisValue(i).setLabel(label));
    }

    /**
     * Values are taken as reported; the chart's viewport calculation scales the axis to the
     * largest value.
     */
    private void createColumns(List<Column> columns, List<AxisValue> axisValues, float i, NewRepeatVisit visit, String label) {
        List<SubcolumnValue> subcolumnValues = new ArrayList<>(2);
        subcolumnValues.add(new SubcolumnValue(visit.getVisitNewNum(), COLOR_NEW_VISIT));
        subcolumnValues.add(new SubcolumnValue(visit.getVisitOldNum(), COLOR_REPEAT_VISIT));
        columns.add(new Column(subcolumnValues));
        axisValues.add(new AxisValue(i).setLabel(label));
    }

    /**
     * Reads the column's two values, writes them into the popup, then either hides the popup when
     * the chart is covered or shows it at the top of the taller subcolumn. For example, new 12 and
     * repeat 5 anchor the popup at the height of 12.
     */
    private void setSingleLegend(int index) {
        ColumnChartData data = mChartView.getChartData();
        Column column = data.getColumns().get(index);
        List<SubcolumnValue> subcolumnValues = column.getValues();
        float newNum = subcolumnValues.get(0).getValue();
        float oldNum = subcolumnValues.get(1).getValue();
        mLabelPopupWindow.setContent(
                Legend.create(COLOR_NEW_VISIT, FormatCompat.formatInteger(newNum)),
                Legend.create(COLOR_REPEAT_VISIT, FormatCompat.formatInteger(oldNum)));
        // While another view covers the chart, the label is hidden rather than placed over the
        // covering view.
        if (IViewCompat.isViewCovered(mChartView)) {
            dismissLabel();
            return;
        }
        float maxValue = (newNum > oldNum) ? newNum : oldNum;
        Point point = ChartCompat.getSubcolumnValueLocation(mChartView, index, maxValue);
        mLabelPopupWindow.show(mChartView, point.x, point.y);
    }

    /**
     * Maps the column index to the period at the same position and passes that period's begin and
     * end dates to the listener when one is given. The listener receives the same arguments for
     * all three date types.
     */
    private void performColumnSelected(List<NewRepeatVisit> visits, int i, OnValueClickListener clickListener) {
        NewRepeatVisit visit = visits.get(i);
        Date beginDate = visit.getBeginDate();
        Date endDate = visit.getEndDate();
        switch (mDateType) {
            case Day:
                if (clickListener != null) {
                    clickListener.onValueClicked(mDateType, beginDate, endDate);
                }
                break;
            case Week:
                if (clickListener != null) {
                    clickListener.onValueClicked(mDateType, beginDate, endDate);
                }
                break;
            case Month:
                if (clickListener != null) {
                    clickListener.onValueClicked(mDateType, beginDate, endDate);
                }
                break;
        }
    }

    /**
     * Receives the period of a selected column, whether a touch or the automatic selection after
     * loading chose it.
     */
    public interface OnValueClickListener {
        void onValueClicked(DateType dateType, Date beginDate, Date endDate);
    }

    /**
     * Extends the no-op hellocharts listener, so only onValueSelected has behaviour.
     */
    private class OnValueSelectListener extends DummyColumnChartOnValueSelectListener {
        private final List<NewRepeatVisit> mNewRepeatVisits;
        @Nullable
        private final OnValueClickListener mValueClickListener;

        private OnValueSelectListener(List<NewRepeatVisit> newRepeatVisits, @Nullable OnValueClickListener valueClickListener) {
            mNewRepeatVisits = newRepeatVisits;
            mValueClickListener = valueClickListener;
        }

        @Override
        public void onValueSelected(int i, int j, SubcolumnValue value) {
            // The index is stored and the label is shown only when the posted runnable runs on the
            // view's queue, after the work already queued there. Until then, updateLabelLocation
            // still sees the previous index.
            mChartView.post(() -> getOuter().setSingleLegend(getOuter().mSelectedValueIndex = i));
            // The click listener is called straight away, before the posted label update runs.
            performColumnSelected(mNewRepeatVisits, i, mValueClickListener);
        }

        private ToVisitsChartHelper getOuter() {
            return ToVisitsChartHelper.this;
        }
    }

}
