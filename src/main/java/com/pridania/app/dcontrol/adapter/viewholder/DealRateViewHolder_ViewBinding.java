/*
 * Assigns a DealRateViewHolder's name, pie chart and explanation list fields from views found in
 * its row, and unbind sets them back to null.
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

public class DealRateViewHolder_ViewBinding implements Unbinder {
  private DealRateViewHolder target;

  @UiThread
  public DealRateViewHolder_ViewBinding(DealRateViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class throws.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
    target.mRvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'mRvExplain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealRateViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mPieChart = null;
    target.mRvExplain = null;
  }
}
