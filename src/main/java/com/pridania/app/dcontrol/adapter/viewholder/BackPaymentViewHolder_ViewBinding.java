/*
 * Connects a BackPaymentViewHolder to its title text, pie chart and legend RecyclerView through
 * ButterKnife. It finds each by id in the source view and clears all three on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.PieChartView;

public class BackPaymentViewHolder_ViewBinding implements Unbinder {
    private BackPaymentViewHolder target;

    @UiThread
    public BackPaymentViewHolder_ViewBinding(BackPaymentViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a wrong view class throws
        // naming the field.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
        target.mRvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'mRvExplain'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BackPaymentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw at the check above.
        this.target = null;

        target.mTvName = null;
        target.mPieChart = null;
        target.mRvExplain = null;
    }
}
