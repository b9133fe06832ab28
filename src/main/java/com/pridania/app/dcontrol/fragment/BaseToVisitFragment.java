/*
 * Turns StatisticsDateDialog date picks into a statistics type and tells subclasses whether that
 * type changed. A null dates list means type 2, otherwise type 1. The field starts at 0, so the
 * first pick always reports new data. Subclasses override the three-argument onDateSelected.
 */
package com.pridania.app.dcontrol.fragment;

import com.pridania.app.dcontrol.dialog.StatisticsDateDialog;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;

import java.util.List;

public abstract class BaseToVisitFragment extends BaseTabFragment implements StatisticsDateDialog.OnSelectedListener {

    /**
     * 统计类型：1 或 2，见 onDateSelected
     */
    private int mStatisticsType;

    /**
     * 如果dates==null，则{@code statisticsType == 2}；
     * <p>
     * 如果dates != null，则{@code statisticsType == 1}。
     */
    public void onDateSelected(int year, VisitDate date, List<VisitDate> dates) {
        // For example, two picks in a row with null dates give type 2 both times, so the second
        // reports isNewData false.
        int statisticsType = dates == null ? 2 : 1;
        if (mStatisticsType == statisticsType) {
            onDateSelected(year, mStatisticsType, false);
            return;
        }
        mStatisticsType = statisticsType;
        onDateSelected(year, mStatisticsType, true);
    }

    @Override
    public void onSelected(StatisticsDateParams params, String title) {
    }

    public void onDateSelected(int year, int statisticsType, boolean isNewData) {

    }
}
