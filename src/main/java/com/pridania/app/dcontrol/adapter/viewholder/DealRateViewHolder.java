/*
 * Binds one statistics group to a row with a name, a pie chart and an explanation list. The
 * adapter passed in must be a DealRateAdapter, because the item is read through that type.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.DealRateAdapter;
import com.pridania.app.dcontrol.adapter.ExplainAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.StatisticsGroup;
import com.pridania.app.dcontrol.entity.StatisticsItem;
import com.pridania.app.dcontrol.helper.ChartHelper;

import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.view.PieChartView;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class DealRateViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.pie_chart)
    PieChartView mPieChart;
    @BindView(R.id.rv_explain)
    RecyclerView mRvExplain;
    public DealRateViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_deal_rate, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        DealRateAdapter rateAdapter = (DealRateAdapter) adapter;
        StatisticsGroup group = rateAdapter.getItem(position);
        // On each bind the chart view is passed through ChartHelper.initChartView, and the
        // returned view replaces the field before data is set.
        mPieChart = ChartHelper.initChartView(mPieChart);
        List<StatisticsItem> items = group.getItems();
        PieChartData pieChartData = ChartHelper.getPieChartData(items);
        // The chart centre shows the total label above the formatted group total.
        pieChartData.setCenterText1(getString(R.string.label_total));
        pieChartData.setCenterText2(FormatCompat.format(group.getTotal()));
        mPieChart.setPieChartData(pieChartData);
        mTvName.setText(group.getName());
        // A new explanation adapter is built on each bind from the same items the pie data came
        // from.
        ExplainAdapter explainAdapter = new ExplainAdapter();
        explainAdapter.set(items);
        mRvExplain.setAdapter(explainAdapter);
    }
}
