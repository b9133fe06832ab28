/*
 * Loads the same month-or-week trend charts, but each request is described by a
 * DealRateTrendParams object. That object is created once with the order type and updated with
 * year and type before each request, and the order type also picks the y-axis label. Repeated
 * calls with the same year and type only reselect a point. A pending request is unsubscribed
 * before a new one, and on failure a locally built axis is drawn.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.IntRange;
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

public class DealTrendPresenter extends BasePresenter<ContextExtend> {

    private int                     mStatisticsType;
    private int                     mYear;
    private Subscriber<?>           mSubscriber;
    private DealRateTrendParams     mParams;

    /**
     * The order type is expected to be 2 or 3 and stays fixed for the presenter's life; only year
     * and statistics type change later.
     */
    public DealTrendPresenter(@NonNull ContextExtend contextExtend, @IntRange(from = 2, to = 3) int orderType) {
        super(contextExtend);
        mParams = new DealRateTrendParams(orderType);
    }

    public void getDealTrends(final LineChartHelper chartHelper, int year, final VisitDate selectedDate, final List<VisitDate> visitDates, @Nullable final Action1<List<DealRateTrend>> action1) {
        // A null visit date list means monthly statistics (2), otherwise weekly (1). Because the
        // stored type starts at 0, the first call always requests.
        final int statisticsType = visitDates == null ? 2 : 1;
        // The statistics type and the year are compared. Calling again with the same year and type
        // only moves the selection and does not reload.
        if (mStatisticsType == statisticsType && mYear == year) {
            selectValue(chartHelper, selectedDate, statisticsType);
            return;
        }
        // Cancels the previous request so its late result cannot redraw the chart over the new
        // year or type.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        mStatisticsType = statisticsType;
        mYear = year;
        // The shared params are updated in place before the request is built from them.
        mParams.setYear(year);
        mParams.setStatisticsType(statisticsType);
        mSubscriber = HttpMethods.getDealRateTrends(getActivity(), mParams, new Callback<List<List<DealRateTrend>>>() {
            @Override
            public void onError(Throwable e) {
                createLocationDatas(chartHelper, visitDates, selectedDate);
            }

            @Override
            public void onNext(List<List<DealRateTrend>> dealRateTrendParties) {
                // Order type 2 uses the purchase axis label; any other value, such as 3, uses the
                // signed label.
                chartHelper.create(dealRateTrendParties, statisticsType, mParams.getOrderType() == 2 ? R.string.label_deal_trend_purchase_axisyname : R.string.label_deal_trend_signed_axisyname);
                selectValue(chartHelper, selectedDate, statisticsType);
                // Only the first entry of each non-null, non-empty series is passed on, so the
                // list can be shorter than the number of series drawn.
                if (action1 != null) {
                    action1.call(Stream.of(dealRateTrendParties).filter(dealRateTrends -> dealRateTrends != null && !dealRateTrends.isEmpty()).map(dealRateTrends -> dealRateTrends.get(0)).collect(Collectors.toList()));
                }
            }
        });
    }

    /**
     * 请求失败时，使用本地生成的横轴（按月或按周）
     */
    private void createLocationDatas(LineChartHelper chartHelper, List<VisitDate> visitDates, VisitDate selectedDate) {
        if (visitDates == null) {
            chartHelper.create(Arrays.asList(new DateFormatSymbols().getShortMonths()));
        } else {
            chartHelper.create(Stream.of(visitDates).map(visitDate -> IAppHelper.getString(R.string.label_week_, visitDate.getWeeksInWeekYear())).collect(Collectors.toList()));
        }
        selectValue(chartHelper, selectedDate, visitDates == null ? 2 : 1);
    }

    /**
     * Monthly selection uses the current calendar month, 0-based (March gives 2), not the
     * requested year. Weekly selection uses the week value minus 1 (week 1 gives 0), and a null
     * date selects nothing.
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
