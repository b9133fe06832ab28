/*
 * Shows two stacked line charts of visit trends, the first for new visits and the second for
 * repeat visits, each built from the item_trend layout inside mLayoutTrend. addTrendChartView
 * fills two parallel lists, one LineChartHelper and one LegendAdapter per chart, in the same order
 * as the names passed in. When a date is chosen, both lists go to the presenter, which fills the
 * charts and legends. Scrolling the enclosing NestedScrollView or leaving the tab clears the
 * selected point on every chart.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.LegendAdapter;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.helper.LineChartHelper;
import com.pridania.app.dcontrol.presenter.ChannelNewOldVisitTrendPresenter;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 按渠道查看到访趋势
 */

public class EveryChannelNewRepeatVisitsTrendFragment extends BaseToVisitFragment {
    @BindView(R.id.layout_trend)
    LinearLayout mLayoutTrend;

    private ChannelNewOldVisitTrendPresenter mPresenter;
    /**
     * Index i here and in mLegendAdapters belong to the same chart, whose title is names[i]; the
     * presenter receives both lists together and relies on that pairing.
     */
    private List<LineChartHelper> mChartHelpers = new ArrayList<>();
    private List<LegendAdapter> mLegendAdapters = new ArrayList<>();

    public static EveryChannelNewRepeatVisitsTrendFragment newInstance() {
        return new EveryChannelNewRepeatVisitsTrendFragment();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_every_channel_new_repeat_visits_trend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new ChannelNewOldVisitTrendPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        addTrendChartView(getString(R.string.label_new_visit_trend), getString(R.string.label_repeat_visit_trend));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        ViewParent parent = mLayoutTrend.getParent();
        // The scroll listener is set only when the trend layout's direct parent is a
        // NestedScrollView; with any other parent, scrolling leaves chart selections in place.
        if (parent instanceof NestedScrollView) {
            ((NestedScrollView) parent).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                    -> Stream.of(mChartHelpers).forEach(LineChartHelper::clearSelectValue));
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        super.onTabUnselected(tab);
        Stream.of(mChartHelpers).filter(Utils::nonNull).forEach(LineChartHelper::clearSelectValue);
    }

    @Override
    public void onDateSelected(int year, VisitDate selectParams, List<VisitDate> previousParams) {
        mPresenter.getVisitCount(mChartHelpers, year, selectParams, previousParams, mLegendAdapters);
    }

    private void addTrendChartView(String... names) {
        // Views, helpers and legend adapters are all reset first, so a repeated call rebuilds the
        // charts instead of appending to them; the old helpers drop their selection before they
        // are discarded.
        mLayoutTrend.removeAllViews();
        Stream.of(mChartHelpers).forEach(LineChartHelper::clearSelectValue);
        mChartHelpers.clear();
        mLegendAdapters.clear();
        for (int i = 0; i < names.length; i++) {
            // Inflating with attachToRoot false takes layout params from mLayoutTrend without
            // adding the view, and addView then attaches it exactly once.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_trend, mLayoutTrend, false);
            mLayoutTrend.addView(view);
            View compareLine = ButterKnife.findById(view, R.id.compare_line);
            LineChartView lineChart = ButterKnife.findById(view, R.id.line_chart);
            TextView tvName = ButterKnife.findById(view, R.id.tv_name);
            RecyclerView rvLegend = ButterKnife.findById(view, R.id.rv_legend);
            // Lets vertical drags on the chart pass to the enclosing scroll container.
            lineChart.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
            // After the clear above, the list holds exactly i helpers at this point, so with two
            // names this adds a helper at index 0 and then at index 1.
            if (mChartHelpers.size() <= i) {
                mChartHelpers.add(new LineChartHelper(lineChart, compareLine));
            }
            LegendAdapter adapter = new LegendAdapter();
            rvLegend.setAdapter(adapter);
            mLegendAdapters.add(adapter);
            tvName.setText(names[i]);
        }
    }
}
