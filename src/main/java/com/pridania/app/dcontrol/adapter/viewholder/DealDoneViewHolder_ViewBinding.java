/*
 * Wires the name text, pie chart and explanation list of a DealDoneViewHolder to their views by
 * id, with type-checked ButterKnife lookups. unbind() clears those fields once.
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

public class DealDoneViewHolder_ViewBinding implements Unbinder {
  private DealDoneViewHolder target;

  @UiThread
  public DealDoneViewHolder_ViewBinding(DealDoneViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
    target.mRvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'mRvExplain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDoneViewHolder target = this.target;
    // Calling unbind() a second time throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mPieChart = null;
    target.mRvExplain = null;
  }
}
