package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.presenter.DealTrendPresenter;

import java.util.List;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 认购趋势: the subscription counterpart of SignedTrendFragment, on the same layout, asking the
 * presenter for order type 2.
 */
public class PurchaseTrendFragment extends BaseToVisitFragment {

    private LineChartView mLineChartView;
    private LineChartHelper mChartHelper;
    private DealTrendPresenter mPresenter;
    private LegendAdapter mLegendAdapter;
    private RecyclerView mRvLegend;

    public static PurchaseTrendFragment newInstance() {
        return new PurchaseTrendFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // No generated binding exists for this fragment, so the views are looked up here.
        View view = getView();
        mLineChartView = view.findViewById(R.id.line_chart);
        mRvLegend = view.findViewById(R.id.rv_legend);
        mChartHelper = new LineChartHelper(mLineChartView, view.findViewById(R.id.compare_line));
        mPresenter = new DealTrendPresenter(this, 2);
        mLegendAdapter = new LegendAdapter();
        // The chart holds a data object before the first trend arrives.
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
        // The helper is null until initViews runs.
        if (mChartHelper != null) {
            mChartHelper.onValueDeselected();
        }
    }

    @Override
    public void onDateSelected(int year, VisitDate startDate, List<VisitDate> compareDateList) {
        mPresenter.getDealTrends(mChartHelper, year, startDate, compareDateList, legend -> mLegendAdapter.set(legend));
    }
}
