/*
 * Loads deal-rate trend series for one year, by month or by week, and draws them with a
 * LineChartHelper, then marks the current point. A list of visit dates selects weekly statistics
 * (type 1), and null selects monthly statistics (type 2). The last year and type are kept, so a
 * repeated call with the same pair only moves the selection. Any pending request is unsubscribed
 * before a new one starts, and on failure the chart gets a locally built axis instead.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.DealRateTrend;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.DealRateTrendParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.ContextExtend;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

import rx.Subscriber;
import rx.functions.Action1;

public class DealTrendNewPresenter extends BasePresenter<ContextExtend> {

    private int                     mSelctedYear;
    private int                     mStatisticsType;
    private Subscriber<?>           mSubscriber;
    private DealRateTrendParams     mParams;

    public DealTrendNewPresenter(@NonNull ContextExtend contextExtend) {
        super(contextExtend);
    }

    /**
     * The statistics type is 1 or 2, while the stored fields start at 0, so the first call always
     * sends a request.
     */
    public void getDealTrends(final LineChartHelper chartHelper, final int division, int year, final VisitDate selectedDate, final List<VisitDate> visitDates, @Nullable final Action1<List<DealRateTrend>> action1) {
        final int statisticsType = visitDates == null ? 2 : 1;
        if (mSelctedYear == year && mStatisticsType == statisticsType) {
            selectValue(chartHelper, selectedDate, statisticsType);
            return;
        }
        // Unsubscribing drops an older request whose late result could otherwise redraw the chart
        // for an outdated year or type.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        mSelctedYear = year;
        mStatisticsType = statisticsType;
        mSubscriber = HttpMethods.getDealRateTrendsNew(getActivity(), division, year, statisticsType, new Callback<List<List<DealRateTrend>>>() {
            @Override
            public void onError(Throwable e) {
                createLocationDatas(chartHelper, visitDates, selectedDate);
            }

            @Override
            public void onNext(List<List<DealRateTrend>> dealRateTrendParties) {
                chartHelper.create(dealRateTrendParties, statisticsType, R.string.deal_per);
                selectValue(chartHelper, selectedDate, statisticsType);
                // The callback receives the first entry of each series, skipping null or empty
                // ones: series [[a, b], [], [c]] give [a, c].
                if (action1 != null) {
                    action1.call(Stream.of(dealRateTrendParties)
                                       .filter(dealRateTrends -> dealRateTrends != null && !dealRateTrends.isEmpty())
                                       .map(dealRateTrends -> dealRateTrends.get(0))
                                       .collect(Collectors.toList()));
                }
            }
        });
    }

    /**
     * 请求失败时，使用本地生成的横轴（按月或按周）
     */
    private void createLocationDatas(LineChartHelper chartHelper, List<VisitDate> visitDates, VisitDate selectedDate) {
        // Monthly fallback labels come from the default locale's short month names. Weekly labels
        // format each visit date's week value through the label_week_ string.
        if (visitDates == null) {
            chartHelper.create(Arrays.asList(new DateFormatSymbols().getShortMonths()));
        } else {
            chartHelper.create(Stream.of(visitDates).map(visitDate -> IAppHelper.getString(R.string.label_week_, visitDate.getWeeksInWeekYear())).collect(Collectors.toList()));
        }
        selectValue(chartHelper, selectedDate, visitDates == null ? 2 : 1);
    }

    /**
     * The monthly index is today's month from Calendar, 0-based, so March gives 2 whatever year
     * was requested. The weekly index is the date's week value minus 1, so 10 gives 9, and a null
     * date leaves the selection unchanged.
     */
    private void selectValue(LineChartHelper chartHelper, VisitDate visitDate, int statisticsType) {
        int index;
        if (statisticsType == 2) {
            index = Calendar.getInstance().get(Calendar.MONTH);
        } else {
            if (visitDate == null) {
                return;
            }
            index = visitDate.getWeeksInWeekYear() - 1;
        }
        chartHelper.selectValue(index);
    }
}
