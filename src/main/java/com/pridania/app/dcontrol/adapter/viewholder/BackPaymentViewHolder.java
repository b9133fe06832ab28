/*
 * Binds one statistics group to a row holding a title, a pie chart and a legend list. On each bind
 * it builds pie data from the group's items and adds a total label in the centre when the total is
 * not negative. It also gives the legend list a fresh ExplainAdapter over the same items. Legend
 * clicks are passed on only when the context given at construction is a
 * BackPaymentStatisticsFragment.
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

public class BackPaymentViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.pie_chart)
    PieChartView mPieChart;
    @BindView(R.id.rv_explain)
    RecyclerView mRvExplain;

    /**
     * The screen this row reports legend clicks to. It is checked by type at click time, so other
     * contexts get no callback.
     */
    private IContext mIContext;

    public BackPaymentViewHolder(@NonNull ViewGroup parent, IContext context) {
        super(R.layout.item_back_payment_statistics, parent);
        mIContext = context;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        StatisticsGroup item = ((BackPaymentAdapter) adapter).getItem(position);

        mPieChart = ChartHelper.initChartView(mPieChart);
        List<StatisticsItem> statisticsItems = item.getItems();
        PieChartData pieChartData = ChartHelper.getPieChartData((Collection) statisticsItems);
        // A negative total skips the centre labels, while zero still shows them.
        if (item.getTotal() >= 0) {
            pieChartData.setCenterText1(getString(R.string.label_total));
            pieChartData.setCenterText2(FormatCompat.format(item.getTotal()));
        }
        mPieChart.setPieChartData(pieChartData);

        mTvName.setText(item.getName());

        final int groupPosition = position;
        // For example, with the group at position 1, a legend click reported with position1 = 2
        // calls onLookClicked(1, 2, name) on the fragment.
        ExplainAdapter explainAdapter = new ExplainAdapter(true, (subItem, position1) -> {
            if (mIContext instanceof BackPaymentStatisticsFragment) {
                ((BackPaymentStatisticsFragment) mIContext).onLookClicked(groupPosition, position1, subItem.getName());
            }
        });
        explainAdapter.set(statisticsItems);
        mRvExplain.setAdapter(explainAdapter);
    }
}
