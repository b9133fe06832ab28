/*
 * Shows a single line chart of channel visit trends with a legend list below it. initViews creates
 * the chart helper, the presenter and the legend adapter, and initDatas attaches that adapter to
 * the legend list. On a date selection the presenter fills the chart through the helper and hands
 * legend items back through a callback that passes them to the adapter. Scrolling the page or
 * leaving the tab clears the chart's selected point.
 */
package com.pridania.app.dcontrol.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.presenter.ChannelVisitTrendPresenter;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 按渠道查看到访趋势
 */

public class EveryChannelVisitsTrendFragment extends BaseToVisitFragment {
    @BindView(R.id.line_chart)
    LineChartView mLineChartView;
    @BindView(R.id.compare_line)
    View mCompareLine;
    @BindView(R.id.rv_legend)
    RecyclerView mRvLegend;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    private LineChartHelper mChartHelper;
    private ChannelVisitTrendPresenter mPresenter;
    private LegendAdapter mLegendAdapter;

    public static EveryChannelVisitsTrendFragment newInstance() {
        return new EveryChannelVisitsTrendFragment();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_every_channel_visits_trend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mChartHelper = new LineChartHelper(mLineChartView, mCompareLine);
        mPresenter = new ChannelVisitTrendPresenter(this);
        mLegendAdapter = new LegendAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvLegend.setAdapter(mLegendAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Any scroll change, vertical or horizontal, clears the highlighted value on the chart.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> mChartHelper.clearSelectValue());
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        super.onTabUnselected(tab);
        // The helper is only assigned in initViews, so a tab change that arrives before then would
        // otherwise hit a null.
        if (mChartHelper != null) {
            mChartHelper.clearSelectValue();
        }
    }

    @Override
    public void onDateSelected(int year, VisitDate selectParams, List<VisitDate> previousParams) {
        // The fragment does not build legend items itself; it only forwards whatever list the
        // presenter produces to mLegendAdapter.
        mPresenter.getVisitCount(mChartHelper, 0, year, selectParams, previousParams,
                (legendItems) -> mLegendAdapter.set(legendItems));
    }
}
