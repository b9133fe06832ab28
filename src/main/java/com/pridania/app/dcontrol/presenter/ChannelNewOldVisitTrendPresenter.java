/*
 * Draws new-versus-old channel visit trends for one year into a list of line charts, grouped by
 * month or by week, and feeds the same data to the legend adapters. Each call first lays out axis
 * labels on every chart and then requests the data. On success every chart is rebuilt from the
 * response and the selection is restored; on failure only the labels are redrawn. mStatisticsType
 * and mYear remember the last requested pair so repeated calls only move the selection, and
 * mSubscriber lets a newer request cancel the previous one.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.entity.ChannelNewOldVisitTrend;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.ContextExtend;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

import rx.Subscriber;

public class ChannelNewOldVisitTrendPresenter extends BasePresenter<ContextExtend> {

    private Subscriber<?> mSubscriber;
    private int mStatisticsType;
    private int mYear;

    public ChannelNewOldVisitTrendPresenter(@NonNull ContextExtend activity) {
        super(activity);
    }

    public void getVisitCount(
            List<LineChartHelper> chartArray,
            int year,
            VisitDate selectedDate,
            List<VisitDate> weekValueList,
            final List<LegendAdapter> legendAdapterList
    ) {
        // 2: statistics by month, 1: statistics by week
        final int type =
                weekValueList == null ? 2 : 1;
        // The field starts at 0, so the first call always requests. After that, a request is made
        // only when the type or the year changes; otherwise just the selection is updated.
        if (mStatisticsType == type && mYear == year) {
            selectValue(chartArray, selectedDate, type);
            return;
        }
        // Cancels the pending request so an older response cannot overwrite charts drawn for the
        // new year or type.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // Labels appear immediately, before any data arrives.
        createLocationDatas(chartArray, weekValueList, selectedDate);
        // Stored before the response, so after a failed request a call with the same type and year
        // reselects without requesting again.
        mStatisticsType = type;
        mYear = year;
        mSubscriber = HttpMethods.getChannaelNewOldVisitTrend(getActivity(), year, type, new Callback<List<ChannelNewOldVisitTrend>>() {

            @Override
            public void onNext(List<ChannelNewOldVisitTrend> channelNewOldVisitTrendList) {
                for (int i = 0; i < chartArray.size(); i++) {
                    // The last argument is true only for the first chart in the list.
                    chartArray.get(i).createNewOldChannelVisitTrend(channelNewOldVisitTrendList, type, i == 0);
                }
                for (LegendAdapter adapter : legendAdapterList) {
                    // Every legend adapter receives the same full response list.
                    adapter.set(channelNewOldVisitTrendList);
                }
                // Rebuilding the charts replaces their contents, so the selection is applied again
                // afterwards.
                selectValue(chartArray, selectedDate, type);
            }

            @Override
            public void onError(Throwable e) {
                // Redraws the axis labels on every chart, leaving them without data.
                createLocationDatas(chartArray, weekValueList, selectedDate);
            }
        });
    }

    private void createLocationDatas(List<LineChartHelper> chartArray, List<VisitDate> weekValueList, VisitDate date) {
        Stream.of(chartArray).forEach(chartHelper -> createLocationDatas(chartHelper, weekValueList, date));
    }

    private void selectValue(List<LineChartHelper> chartArray, VisitDate weekValue, int statisticsType) {
        Stream.of(chartArray).forEach(chartHelper -> selectValue(chartHelper, weekValue, statisticsType));
    }

    private void createLocationDatas(LineChartHelper lineChartHelper, List<VisitDate> weekValueList, VisitDate date) {
        if (weekValueList == null) {
            // Month mode labels the axis with the default locale's short month names.
            DateFormatSymbols weekSymbols = new DateFormatSymbols();
            lineChartHelper.create(Arrays.asList(weekSymbols.getShortMonths()));
        } else {
            // Week mode labels each point from the week number of the matching VisitDate, in list
            // order.
            lineChartHelper.create(Stream.of(weekValueList).map(weekValue -> IAppHelper.getString(R.string.label_week_, weekValue.getWeeksInWeekYear()))
                    .collect(Collectors.toList()));
        }
        selectValue(lineChartHelper, date, weekValueList == null ? 2 : 1);
    }

    private void selectValue(LineChartHelper lineChartHelper, VisitDate date, int statisticsType) {
        int index;
        // Month mode ignores the given date and selects the current month of the device clock,
        // zero-based, even when the charted year is a different one; in March the index is 2.
        if (statisticsType == 2) {
            Calendar calendar = Calendar.getInstance();
            index = calendar.get(Calendar.MONTH);
        } else {
            if (date == null) {
                return;
            }
            // Week numbers start at 1, so week 1 maps to index 0; without a date nothing is
            // selected.
            index = date.getWeeksInWeekYear() - 1;
        }
        lineChartHelper.selectValue(index);
    }
}
