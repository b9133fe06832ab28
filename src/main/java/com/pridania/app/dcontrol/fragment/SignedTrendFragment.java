/*
 * Draws the signed-deal trend as a line chart with a legend list below it. When the base class
 * reports a chosen year, start date and comparison dates, the presenter loads the trend data and
 * renders it into the chart through the chart helper. Its callback then fills the legend adapter.
 * Leaving the tab clears any value selected on the chart.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.presenter.DealTrendPresenter;

import java.util.List;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 成交趋势
 */
public class SignedTrendFragment extends BaseToVisitFragment {

    @BindView(R.id.line_chart)
    LineChartView mLineChartView;
    @BindView(R.id.compare_line)
    View mCompareLine;
    @BindView(R.id.rv_legend)
    RecyclerView mRvLegend;
    /**
     * Wraps the chart and the comparison line view. It is created in initViews, so it is null
     * before then.
     */
    private LineChartHelper mChartHelper;
    private DealTrendPresenter mPresenter;
    private LegendAdapter mLegendAdapter;

    public static SignedTrendFragment newInstance() {
        SignedTrendFragment fragment = new SignedTrendFragment();
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The helper, presenter and adapter are built here. onDateSelected depends on all three,
        // so a date callback must not arrive before initViews.
        mChartHelper = new LineChartHelper(mLineChartView, mCompareLine);
        mPresenter = new DealTrendPresenter(this, 3);
        mLegendAdapter = new LegendAdapter();
        // The chart starts with an empty data object until the first trend result is drawn.
        mLineChartView.setLineChartData(new LineChartData());
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvLegend.setAdapter(mLegendAdapter);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_signed_trend;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // A tab can be unselected before initViews has created the helper, so the null case is
        // skipped.
        if (mChartHelper != null) {
            mChartHelper.onValueDeselected();
        }
    }

    @Override
    public void onDateSelected(int year, VisitDate startDate, List<VisitDate> compareDateList) {
        // The legend arrives through a callback and replaces the adapter's contents each time.
        mPresenter.getDealTrends(mChartHelper, year, startDate, compareDateList, legend -> mLegendAdapter.set(legend));
    }
}
