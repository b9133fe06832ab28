/*
 * Shows new-visit counts as a column chart on a day, week or month scale fixed at construction,
 * with three subcolumns per period (type A, type B, undefined). setColumnChartData builds
 * zero-valued placeholder columns for the periods ending at a date, and setNewVisits fetches real
 * counts and rebuilds the chart from the response. Both install an OnValueSelectListener that
 * holds the same list of periods as the columns, then select the last column. A selection stores
 * mSelectedValueIndex, later shows a popup with that column's three counts above its tallest
 * subcolumn, and passes the period's begin and end dates to the caller's listener.
 * updateLabelLocation and dismissLabel let the host redraw or hide that popup.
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
import com.pridania.app.dcontrol.entity.NewVisit;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.enums.LegendStyle;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.VisitDateParams;
import com.pridania.app.dcontrol.widget.NewVisitLabelPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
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

import rx.Subscriber;

/**
 * Helper for show new visits' charts.
 */

public class NewVisitsChartHelper {

    /**
     * Number of placeholder columns per scale: 7 days, or 4 weeks or months, ending at the
     * selected date.
     */
    private static final int COUNT_DAY = 7;
    private static final int COUNT_WEEK = 4;
    private static final int COUNT_MONTH = 4;

    /**
     * The same three colors are used in the legend, the subcolumns and the popup, always in the
     * order A, B, undefined.
     */
    private static final int COLOR_C = ColorsCompt.getColor(0);
    private static final int COLOR_D = ColorsCompt.getColor(7);

    private static final int COLOR_UNDEFINED = ColorsCompt.getColor(6);

    private static final Random randomNumberGenerator = new Random();

    /**
     * Pending network subscriber; each setNewVisits call unsubscribes and replaces it.
     */
    @Nullable
    private Subscriber<?> mSubscriber;
    private ColumnChartView mChartView;
    private NewVisitLabelPopupWindow mLabelPopupWindow;
    private DateType mDateType;    // Day week month

    /**
     * Index of the last selected column, -1 until the first selection; updateLabelLocation redraws
     * the popup for it.
     */
    private int mSelectedValueIndex = -1;

    public NewVisitsChartHelper(ColumnChartView columnChartView, DateType dateType) {
        mChartView = columnChartView;
        mDateType = dateType;
        mLabelPopupWindow = new NewVisitLabelPopupWindow(columnChartView.getContext());

        // The chart is made half as tall as the width reported for the context, e.g. a width of
        // 1080 px gives a height of 540 px.
        int height = IActivityCompat.getWidth(columnChartView.getContext());
        ViewGroup.LayoutParams params = columnChartView.getLayoutParams();
        params.height = height / 2;
        columnChartView.setLayoutParams(params);

        // Zooming and selection highlighting are off; vertical container scrolling tells the chart
        // it sits inside a vertically scrolling container.
        mChartView.setZoomEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(false);
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
    }

    public LegendAdapter getLegendAdapter() {
        return getLegendAdapter(LegendStyle.CIRCLE);
    }

    /**
     * Legend entries are set in the same order as the subcolumns built in createColumns.
     */
    public LegendAdapter getLegendAdapter(LegendStyle legendStyle) {
        LegendAdapter legendAdapter = new LegendAdapter(legendStyle);
        Legend legendC = Legend.create(COLOR_C, IAppHelper.getString(R.string.label_type_a));
        Legend legendD = Legend.create(COLOR_D, IAppHelper.getString(R.string.label_type_b));
        Legend legendUndefined = Legend.create(COLOR_UNDEFINED, IAppHelper.getString(R.string.label_undefined));
        legendAdapter.set(legendC, legendD, legendUndefined);
        return legendAdapter;
    }

    public void updateLabelLocation() {
        // Nothing to redraw before any selection, or when newer data has fewer columns than the
        // stored index.
        if (mSelectedValueIndex == -1
                || mSelectedValueIndex >= mChartView.getChartData().getColumns().size()) {
            return;
        }
        setSingleLegend(mSelectedValueIndex);
    }

    public void dismissLabel() {
        mLabelPopupWindow.dismiss();
    }

    /**
     * Builds empty columns for the periods ending at selectedDate so the axis and labels appear
     * before counts are known, then selects the last column.
     */
    public void setColumnChartData(Date selectedDate, @Nullable OnValueClickListener valueClickListener) {
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);

        List<NewVisit.NewVisitFrequency> newVisitFrequencies = new ArrayList<>();

        int selectedIndex = 0;
        // Decides once whether selectedDate is in the current period; only then are the last two
        // columns labelled as this and the previous period.
        boolean isThisDate = isThis(mDateType, selectedDate);
        switch (mDateType) {
            case Day:
                // Steps back a full span first because each iteration advances before reading, so
                // the last column falls exactly on selectedDate; e.g. the 15th goes back to the
                // 8th and the columns become the 9th to the 15th.
                calendar.add(Calendar.DATE, -COUNT_DAY);
                selectedIndex = COUNT_DAY - 1;
                Stream.range(0, COUNT_DAY).forEach(i -> {
                    calendar.add(Calendar.DATE, 1);
                    Date date = calendar.getTime();
                    newVisitFrequencies.add(new NewVisit.NewVisitFrequency(date, date));

                    // With selectedDate today the labels read 9 … 13, yesterday, today; otherwise
                    // every column shows its day of the month.
                    String label = (isThisDate && i == COUNT_DAY - 1) ? IAppHelper.getString(R.string.label_this_day) :
                            (isThisDate && i == COUNT_DAY - 2) ? IAppHelper.getString(R.string.label_yestoday) :
                                    Integer.toString(calendar.get(Calendar.DATE));
                    createColumns(columns, axisValues, i, label);
                });
                break;
            case Week:
                // Goes back 28 days and advances 7 at a time, so the fourth column is the week
                // containing selectedDate.
                calendar.add(Calendar.DATE, -COUNT_WEEK * 7);
                selectedIndex = COUNT_WEEK - 1;
                Stream.range(0, COUNT_WEEK).forEach(i -> {
                    calendar.add(Calendar.DATE, 7);
                    int weekYear = calendar.get(Calendar.YEAR);
                    VisitDate weekOfYear = TimeCompat.getWeekOfYear(weekYear, calendar.getTime());
                    // A week for which TimeCompat finds nothing is skipped on both lists, so
                    // columns and periods stay paired but there may be fewer than four.
                    if (weekOfYear == null) {
                        return;
                    }
                    newVisitFrequencies.add(new NewVisit.NewVisitFrequency(weekOfYear.getStartDate(), weekOfYear.getEndDate()));
                    String label = (isThisDate && i == COUNT_WEEK - 1) ? IAppHelper.getString(R.string.label_this_weeks) :
                            (isThisDate && i == COUNT_WEEK - 2) ? IAppHelper.getString(R.string.label_last_weeks) :
                                    IAppHelper.getString(R.string.label_st_weeks_, weekOfYear.getWeeksInWeekYear());
                    createColumns(columns, axisValues, i, label);
                });
                break;
            case Month:
                // Month steps keep the day of the month; the label adds 1 because Calendar.MONTH
                // counts from 0, so January shows "1".
                calendar.add(Calendar.MONTH, -COUNT_MONTH);
                selectedIndex = COUNT_MONTH - 1;
                Stream.range(0, COUNT_MONTH).forEach(i -> {
                    calendar.add(Calendar.MONTH, 1);
                    Date date = calendar.getTime();
                    // Day and month placeholders use one date as both begin and end of their
                    // period.
                    newVisitFrequencies.add(new NewVisit.NewVisitFrequency(date, date));
                    String label = (isThisDate && i == COUNT_MONTH - 1) ? IAppHelper.getString(R.string.label_this_month) :
                            (isThisDate && i == COUNT_MONTH - 2) ? IAppHelper.getString(R.string.label_last_month) :
                                    Integer.toString(calendar.get(Calendar.MONTH) + 1);
                    createColumns(columns, axisValues, i, label);
                });
                break;
        }

        ColumnChartData columnChartData = new ColumnChartData();
        columnChartData.setColumns(columns);
        columnChartData.setAxisXBottom(new Axis(axisValues));

        mChartView.setColumnChartData(columnChartData);

        OnValueSelectListener onValueSelectListener = new OnValueSelectListener(newVisitFrequencies, valueClickListener);
        mChartView.setOnValueTouchListener(onValueSelectListener);
        // Needed because skipped weeks can leave fewer columns than selectedIndex expects.
        if (selectedIndex >= mChartView.getColumnChartData().getColumns().size()) {
            return;
        }
        // Selecting the last column at once shows the popup and notifies the listener for the
        // selected date's period.
        onValueSelectListener.onValueSelected(selectedIndex, 0, null);
    }

    /**
     * Fetches counts for params and rebuilds the chart with one column per returned period, in the
     * order received, replacing any placeholder data.
     */
    public void setNewVisits(IContext iContext, VisitDateParams params, @Nullable OnValueClickListener valueClickListener) {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        mSubscriber = HttpMethods.getNewVisits(iContext, params, newVisit -> {
            List<NewVisit.NewVisitFrequency> newVisits = newVisit.getNewVisitFrequencyArrayDtos();
            List<AxisValue> axisValues = new ArrayList<>();
            List<Column> columns = new ArrayList<>();

            // As in the placeholder chart, only the last two entries get the this-period and
            // previous-period labels, and only if params' date is in the current period.
            boolean isThisDate = isThis(mDateType, params.getDate());
            int size = newVisits.size();
            for (int i = 0; i < size; i++) {
                String label = null;
                NewVisit.NewVisitFrequency newVisitFrequency = newVisits.get(i);
                switch (mDateType) {
                    case Day:
                        label = (isThisDate && i == size - 1) ? IAppHelper.getString(R.string.label_this_day) :
                                (isThisDate && i == size - 2) ? IAppHelper.getString(R.string.label_yestoday) :
                                        DateFormatCompat.formatDD(newVisitFrequency.getBeginDate()).toString();
                        break;
                    case Week:
                        label = (isThisDate && i == size - 1) ? IAppHelper.getString(R.string.label_this_weeks) :
                                (isThisDate && i == size - 2) ? IAppHelper.getString(R.string.label_last_weeks) :
                                        IAppHelper.getString(R.string.label_st_weeks_, newVisitFrequency.getWeekMonth());
                        break;
                    case Month:
                        label = (isThisDate && i == size - 1) ? IAppHelper.getString(R.string.label_this_month) :
                                (isThisDate && i == size - 2) ? IAppHelper.getString(R.string.label_last_month) :
                                        DateFormatCompat.formatMM(newVisitFrequency.getBeginDate()).toString();
                        break;
                }
                // The column's x value is its index, so axis labels and columns line up by
                // position.
                createColumns(columns, axisValues, i, newVisitFrequency, label);
            }
            ColumnChartData columnChartData = new ColumnChartData();
            columnChartData.setColumns(columns);
            columnChartData.setAxisXBottom(new Axis(axisValues));

            mChartView.setColumnChartData(columnChartData);

            OnValueSelectListener onValueSelectListener = new OnValueSelectListener(newVisits, valueClickListener);
            mChartView.setOnValueTouchListener(onValueSelectListener);

            // Selects the newest period; an empty response gives -1 and nothing is selected.
            int selectedIndex = size - 1;
            if (selectedIndex < 0 || selectedIndex >= mChartView.getColumnChartData().getColumns().size()) {
                return;
            }
            onValueSelectListener.onValueSelected(selectedIndex, 0, null);
        });
    }

    /**
     * Compares date with now at the scale's granularity: same year, month and day for Day; same
     * year and month for Month; for Week, whether the week TimeCompat computes for now contains
     * date. Zeroing the hour, minute and second does not change the year, month or day read here.
     */
    private boolean isThis(DateType dateType, Date date) {
        boolean isThisDate = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);
        switch (dateType) {
            case Day:
                if (currentYear == year && currentMonth == month && currentDay == day) {
                    isThisDate = true;
                } else {
                    isThisDate = false;
                }
                break;
            case Week:
                VisitDate weekOfYear = TimeCompat.getWeekOfYear(currentYear, calendar.getTime());
                if (weekOfYear != null && weekOfYear.include(date)) {
                    isThisDate = true;
                }
                break;
            case Month:
                if (currentYear == year && currentMonth == month) {
                    isThisDate = true;
                } else {
                    isThisDate = false;
                }
                break;
        }
        return isThisDate;
    }

    /**
     * Placeholder column: three zero subcolumns, with its axis entry at x = value.
     */
    private void createColumns(List<Column> columns, List<AxisValue> axisValues, float value, String label) {
        List<SubcolumnValue> columnValues = new ArrayList<>(3);
        columnValues.add(new SubcolumnValue(0, COLOR_C));
        columnValues.add(new SubcolumnValue(0, COLOR_D));
        columnValues.add(new SubcolumnValue(0, COLOR_UNDEFINED));

        Column column = new Column(columnValues);
        columns.add(column);
        axisValues.add(new AxisValue(value).setLabel(label));
    }

    /**
     * Real column with counts in the fixed order: C count, D count, then the plain new count as
     * the undefined part.
     */
    private void createColumns(List<Column> columns, List<AxisValue> axisValues, float value, NewVisit.NewVisitFrequency newVisitFrequency, String label) {
        List<SubcolumnValue> columnValues = new ArrayList<>(3);
        columnValues.add(new SubcolumnValue(newVisitFrequency.getVisitNewCnum(), COLOR_C));
        columnValues.add(new SubcolumnValue(newVisitFrequency.getVisitNewDnum(), COLOR_D));
        columnValues.add(new SubcolumnValue(newVisitFrequency.getVisitNewNum(), COLOR_UNDEFINED));

        Column column = new Column(columnValues);
        columns.add(column);
        axisValues.add(new AxisValue(value).setLabel(label));
    }


    /**
     * Fills the popup with the column's three counts and anchors it at the tallest one, e.g.
     * counts 3, 8 and 1 put the popup at the position of 8; if the chart is judged covered the
     * popup is dismissed instead.
     */
    private void setSingleLegend(int index) {
        List<SubcolumnValue> subColumns = mChartView.getChartData().getColumns().get(index).getValues();
        float numValue = subColumns.get(0).getValue();
        float bhqValue = subColumns.get(1).getValue();
        float defaultValue = subColumns.get(2).getValue();

        Legend legendA = Legend.create(COLOR_C, FormatCompat.formatInteger(numValue));
        Legend legendB = Legend.create(COLOR_D, FormatCompat.formatInteger(bhqValue));
        Legend legendUndefined = Legend.create(COLOR_UNDEFINED, FormatCompat.formatInteger(defaultValue));
        mLabelPopupWindow.setContent(legendA, legendB, legendUndefined);
        if (IViewCompat.isViewCovered(mChartView)) {
            dismissLabel();
            return;
        }
        float max = Collections.max(Arrays.asList(numValue, bhqValue, defaultValue));
        Point point = ChartCompat.getSubcolumnValueLocation(mChartView, index, max);
        mLabelPopupWindow.show(mChartView, point.x, point.y);
    }

    /**
     * Passes the selected period's begin and end dates to the listener, if one was given; all
     * three scales do the same, and selectedIndex must be within newVisits.
     */
    private void performColumnSelected(List<NewVisit.NewVisitFrequency> newVisits, int selectedIndex, OnValueClickListener valueClickListener) {
        NewVisit.NewVisitFrequency selectedNewVisit = newVisits.get(selectedIndex);
        Date bDate = selectedNewVisit.getBeginDate();
        Date eDate = selectedNewVisit.getEndDate();
        switch (mDateType) {
            case Day:
                if (valueClickListener != null) {
                    valueClickListener.onValueClicked(mDateType, bDate, eDate);
                }
                break;
            case Week:
                if (valueClickListener != null) {
                    valueClickListener.onValueClicked(mDateType, bDate, eDate);
                }
                break;
            case Month:
                if (valueClickListener != null) {
                    valueClickListener.onValueClicked(mDateType, bDate, eDate);
                }
                break;
        }
    }

    /**
     * Bound to one list of periods, so a column index selects the matching period; a new listener
     * is installed each time the chart data is replaced.
     */
    private class OnValueSelectListener extends DummyColumnChartOnValueSelectListener {

        private final List<NewVisit.NewVisitFrequency> mNewVisits;
        @Nullable
        private final OnValueClickListener mValueClickListener;

        private OnValueSelectListener(List<NewVisit.NewVisitFrequency> newVisits, @Nullable OnValueClickListener valueClickListener) {
            mNewVisits = newVisits;
            mValueClickListener = valueClickListener;
        }

        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
            // Posting moves the popup to a later pass of the UI thread, after the chart has
            // handled the data set just before; the index is stored at the same moment for
            // updateLabelLocation.
            mChartView.post(() -> {
                setSingleLegend(mSelectedValueIndex = columnIndex);
            });
            // The listener is told right away, before the posted popup is shown.
            performColumnSelected(mNewVisits, columnIndex, mValueClickListener);
        }
    }

    /**
     * Receives the scale and the begin and end dates of the chosen column's period.
     */
    public interface OnValueClickListener {
        void onValueClicked(DateType dateType, Date beginDate, Date endDate);
    }
}
