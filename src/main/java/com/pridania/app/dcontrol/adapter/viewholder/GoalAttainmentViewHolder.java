/*
 * Binds one row of a goal-attainment list, where each row shows a title and a column chart. The
 * row position chooses which GoalAttainment figure the row uses. The adapter supplies both the
 * shared GoalAttainment and a GoalAttainmentHelper for this holder, and the helper's create call
 * is handed the chosen figure.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.GoalAttainmentAdapter;
import com.pridania.app.dcontrol.entity.GoalAttainment;
import com.pridania.app.dcontrol.helper.GoalAttainmentHelper;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class GoalAttainmentViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.column_chart)
    public ColumnChartView mColumnChart;

    public GoalAttainmentViewHolder(@NonNull ViewGroup viewGroup) {
        super(R.layout.item_goal_attainment, viewGroup);
    }

    @Override
     public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Chart settings are applied on every bind, because a recycled holder may come from
        // another position.
        mColumnChart.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
        // Turned on at each bind because position 3 turns it off; without this, a recycled holder
        // would keep selection off at another position.
        mColumnChart.setValueSelectionEnabled(true);

        GoalAttainmentAdapter goalAttainmentAdapter = (GoalAttainmentAdapter) adapter;
        // The helper is requested for this holder, so the adapter can tie it to this row's views.
        GoalAttainmentHelper attainmentHelper = goalAttainmentAdapter.getAttainmentHelper(this);
        GoalAttainment goalAttainment = goalAttainmentAdapter.getGoalAttainment();
        // Positions 0 to 3 map to deal amount, deal count, deal area and unit price. Any other
        // position sets neither the title nor the chart data here.
        switch (position) {
            case 0:
                mTvName.setText(R.string.label_clinch_deal_amount);
                attainmentHelper.create(goalAttainment.getClinchADealMoney());
                break;
            case 1:
                mTvName.setText(R.string.label_clinch_deal_num);
                attainmentHelper.create(goalAttainment.getClinchADealNum());
                break;
            case 2:
                mTvName.setText(R.string.label_clinch_deal_area);
                attainmentHelper.create(goalAttainment.getClinchADealArea());
                break;
            case 3:
                mTvName.setText(R.string.label_deal_unit_price);
                attainmentHelper.create(goalAttainment.getDealUnitPrice());
                mColumnChart.setValueSelectionEnabled(false);

                break;

        }

    }

}
