/*
 * Shows visit counts in a column chart for a chosen date. initViews creates a ColumnChartHelper
 * around the chart and a ToVisitPresenter for this fragment. onDateSelected passes the year, the
 * selected date and the full date list to the presenter, along with the helper. Leaving the tab
 * clears the chart's selected value.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.ColumnChartHelper;
import com.pridania.app.dcontrol.presenter.ToVisitPresenter;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class CumulativeVisitsFragment extends BaseToVisitFragment {

    @BindView(R.id.column_chart)
    ColumnChartView mColumnChart;

    private ColumnChartHelper mChartHelper;
    private ToVisitPresenter mPresenter;

    public static CumulativeVisitsFragment newInstance() {
        return new CumulativeVisitsFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mChartHelper = new ColumnChartHelper(mColumnChart);
        mPresenter = new ToVisitPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_cumulative_visits;
    }

    @Override
    public void onDateSelected(int year, VisitDate selectDate, List<VisitDate> visitDates) {
        // Needs initViews to have run first, because mPresenter and mChartHelper are both created
        // there.
        mPresenter.getVisitCount(mChartHelper, year, selectDate, visitDates);
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        super.onTabUnselected(tab);
        // The helper can still be null if the tab is unselected before initViews has run.
        if (mChartHelper != null) {
            mChartHelper.onValueDeselected();
        }
    }
}
