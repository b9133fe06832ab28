/*
 * Fills a yearly column chart of visit counts, either by month or by week, and keeps one column
 * selected. A null list of week dates means monthly statistics (type 2); a list means weekly
 * statistics (type 1). The last type and year are remembered, so a repeat call with the same pair
 * only moves the selection. A new pair unsubscribes any pending request before starting another.
 * When the request fails, the chart gets label-only columns instead: short month names in the
 * device's locale, or one week label per given date.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.VisitCount;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.ColumnChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.ContextExtend;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

import rx.Subscriber;

public class ToVisitPresenter extends BasePresenter<ContextExtend> {

    private Subscriber<?> mSubscriber;
    /**
     * Starts at 0, which never equals 1 or 2, so the first call always makes a request.
     */
    private int mStatisticsType;
    /** Year of the last request. */
    private int mYear;

    public ToVisitPresenter(@NonNull ContextExtend iContext) {
        super(iContext);
    }

    public void getVisitCount(final ColumnChartHelper helper, final int year, final VisitDate selectedDate, final List<VisitDate> locationDatas) {
        final int statisticsType = locationDatas == null ? 2 : 1;
        // The chart already holds this period and year, so only the selection moves and no request is made.
        if (mStatisticsType == statisticsType && mYear == year) {
            selectValue(helper, selectedDate, statisticsType);
            return;
        }

        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }

        // Recorded before the response arrives, so a later call with the same pair only reselects,
        // even if this request failed.
        mStatisticsType = statisticsType;
        mYear = year;
        mSubscriber = HttpMethods.getVisitCount(getActivity(), year, statisticsType, new Callback<List<VisitCount>>() {
            @Override
            public void onNext(List<VisitCount> visitCounts) {
                helper.create(visitCounts, statisticsType);
                selectValue(helper, selectedDate, statisticsType);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the chart is still built, with labels only, so the selected column
                // stays visible.
                createLocationDatas(helper,locationDatas,selectedDate);
            }
        });
    }

    private void createLocationDatas(final ColumnChartHelper helper, final List<VisitDate> visitDates,final VisitDate date) {
        List<String> locationDatas ;
        if (visitDates == null) {
            //根据语言切换月份
            locationDatas = Arrays.asList(new DateFormatSymbols().getShortMonths());
        } else {
            // Each date yields a label formatted from its week number, giving one column per given
            // week.
            locationDatas = Stream.of(visitDates)
                    .map(visitDate -> IAppHelper.getString(R.string.label_week_, visitDate.getWeeksInWeekYear()))
                    .collect(Collectors.toList());
        }

        helper.create(locationDatas);

        // The type is derived the same way as in getVisitCount: no dates means months.
        selectValue(helper,date,visitDates == null ? 2: 1);

    }

    /**
     * Monthly charts always select the current calendar month, whatever date is passed;
     * Calendar.MONTH is zero-based, so March gives 2. Weekly charts use the date's week number
     * minus one, so week 10 selects column 9. A null date leaves the weekly selection unchanged.
     */
    private void selectValue(ColumnChartHelper helper, VisitDate date, int type) {
        int value;
        if (type == 2) {
            value = Calendar.getInstance().get(Calendar.MONTH);
        } else if (date == null) {
            return;
        } else {
            value = date.getWeeksInWeekYear() - 1;
        }

        helper.selectValue(value);
    }

}
