/*
 * Works on a single chart for one channel and passes the raw response to an optional callback. A
 * call first lays out axis labels and then requests the data. Success rebuilds the chart and
 * restores the selection, while failure only redraws the labels. mStatisticsType and mYear keep
 * the last requested pair, and mSubscriber lets a new request cancel the one still pending.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.ChannelVisitTrend;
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
import rx.functions.Action1;

/**
 * Loads the visit trend of one channel and year into a single chart.
 */
public class ChannelVisitTrendPresenter extends BasePresenter<ContextExtend> {

    private Subscriber<?> mSubscriber;
    private int mStatisticsType;
    private int mYear;

    public ChannelVisitTrendPresenter(@NonNull ContextExtend extend) {
        super(extend);
    }

    /**
     * The repeat check compares only type and year, so a second call for another channelId with
     * the same pair only reselects and does not fetch that channel.
     */
    public void getVisitCount(
            final LineChartHelper mChartHelper,
            int channelId,
            int year,
            VisitDate selectedDate,
            List<VisitDate> weekValueList,
            @Nullable Action1<List<ChannelVisitTrend>> onNext
    ) {
        // 2: statistics by month, 1: statistics by week
        final int type =
                weekValueList == null ? 2 : 1;
        // The field starts at 0, so the first call always requests. After that, only a change of
        // month or week type, or of year, triggers a new request.
        if (mStatisticsType == type && mYear == year) {
            selectValue(mChartHelper, selectedDate, type);
            return;
        }
        // Drops the pending response so it cannot redraw the chart after the arguments changed.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // Draws labels right away so the chart is not blank while the request runs.
        createLocationDatas(mChartHelper, weekValueList, selectedDate);
        // Set before the response, so a failed request is not retried by calling again with the
        // same type and year.
        mStatisticsType = type;
        mYear = year;
        mSubscriber = HttpMethods.getChannaelVisitTrend(getActivity(), channelId, year, type, new Callback<List<ChannelVisitTrend>>() {

            @Override
            public void onNext(List<ChannelVisitTrend> channelVisitTrendList) {
                mChartHelper.createChannelVisitTrend(channelVisitTrendList, type);
                selectValue(mChartHelper, selectedDate, type);
                // The callback runs only on success, after the chart is drawn and its selection
                // restored.
                if (onNext != null) {
                    onNext.call(channelVisitTrendList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the chart shows only axis labels, and the callback is not called.
                createLocationDatas(mChartHelper, weekValueList, selectedDate);
            }
        });
    }

    private void createLocationDatas(LineChartHelper lineChartHelper, List<VisitDate> weekValueList, VisitDate date) {
        if (weekValueList == null) {
            DateFormatSymbols weekSymbols = new DateFormatSymbols();
            // Month mode uses the default locale's short month names as axis labels.
            lineChartHelper.create(Arrays.asList(weekSymbols.getShortMonths()));
        } else {
            lineChartHelper.create(Stream.of(weekValueList).map(weekValue -> IAppHelper.getString(R.string.label_week_, weekValue.getWeeksInWeekYear()))
                    .collect(Collectors.toList()));
        }
        selectValue(lineChartHelper, date, weekValueList == null ? 2 : 1);
    }

    private void selectValue(LineChartHelper lineChartHelper, VisitDate date, int statisticsType) {
        int index;
        if (statisticsType == 2) {
            // Month mode always selects the current month of the device clock, zero-based; in
            // December the index is 11.
            Calendar calendar = Calendar.getInstance();
            index = calendar.get(Calendar.MONTH);
        } else {
            if (date == null) {
                return;
            }
            // Week 1 maps to index 0; with no date the selection is left as it is.
            index = date.getWeeksInWeekYear() - 1;
        }
        lineChartHelper.selectValue(index);
    }
}
