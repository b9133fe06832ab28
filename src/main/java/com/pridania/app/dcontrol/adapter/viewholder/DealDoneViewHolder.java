/*
 * Shows one statistics group as a pie chart, a name and a list of explanation rows. Each
 * explanation row can report clicks back to the hosting fragment. onBindDatas reads the group from
 * the BackPaymentAdapter at the given position and builds the chart data from its items. The same
 * items are then handed to a fresh ExplainAdapter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BackPaymentAdapter;
import com.pridania.app.dcontrol.adapter.ExplainAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.StatisticsGroup;
import com.pridania.app.dcontrol.entity.StatisticsItem;
import com.pridania.app.dcontrol.fragment.BackPaymentStatisticsFragment;
import com.pridania.app.dcontrol.helper.ChartHelper;

import java.util.Collection;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.view.PieChartView;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class DealDoneViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.pie_chart)
    PieChartView mPieChart;
    @BindView(R.id.rv_explain)
    RecyclerView mRvExplain;
    /**
     * The host context, consulted only to forward explanation clicks and only when it is a
     * BackPaymentStatisticsFragment.
     */
    private IContext mIContext;

    public DealDoneViewHolder(@NonNull ViewGroup view, IContext iContext) {
        super(R.layout.item_back_payment_statistics, view);
        mIContext = iContext;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, final int position) {
        super.onBindDatas(adapter, position);

        // The cast means this holder works only under a BackPaymentAdapter; any other adapter
        // throws ClassCastException here.
        StatisticsGroup statisticsGroup = ((BackPaymentAdapter) adapter).getItem(position);

        // The chart view is reinitialised and reassigned on every bind, so the field holds
        // whatever the helper returns.
        mPieChart = ChartHelper.initChartView(mPieChart);
        List<StatisticsItem> statisticsItems = statisticsGroup.getItems();
        PieChartData pieChartData = ChartHelper.getPieChartData((Collection) statisticsItems);
        // A negative total, such as -1, leaves the pie centre text unset, while zero still shows a
        // formatted total.
        if (statisticsGroup.getTotal() >= 0) {
            pieChartData.setCenterText1(getString(R.string.label_total));
            pieChartData.setCenterText2(FormatCompat.format(statisticsGroup.getTotal()));
        }
        mPieChart.setPieChartData(pieChartData);

        mTvName.setText(statisticsGroup.getName());

        // A new adapter is built per bind so that its callback captures this bind's position. A
        // click passes the group position, the row index and the item name.
        ExplainAdapter explainAdapter = new ExplainAdapter(true, (statisticsItem, index) -> {
            if (mIContext instanceof BackPaymentStatisticsFragment) {
                ((BackPaymentStatisticsFragment) mIContext).onLookClicked(
                        position,
                        index,
                        statisticsItem.getName()
                );
            }
        });
        // The same list feeds both the pie slices and the explanation rows, which keeps them in
        // step.
        explainAdapter.set(statisticsItems);
        mRvExplain.setAdapter(explainAdapter);
    }
}
