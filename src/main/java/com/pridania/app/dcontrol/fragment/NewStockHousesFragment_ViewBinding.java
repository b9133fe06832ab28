/*
 * Assigns every bound field of NewStockHousesFragment from views found by id in the inflated
 * layout, and no click listeners are wired. unbind nulls the same fields and can only succeed
 * once.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import lecho.lib.hellocharts.view.PieChartView;

public class NewStockHousesFragment_ViewBinding implements Unbinder {
  private NewStockHousesFragment target;

  @UiThread
  public NewStockHousesFragment_ViewBinding(NewStockHousesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.mRvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'mRvStock'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    target.mTvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'mTvTotalStock'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
    target.mTvStockSurplus = Utils.findRequiredViewAsType(source, R.id.tv_stock_surplus, "field 'mTvStockSurplus'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
    target.mTvSoldSurplus = Utils.findRequiredViewAsType(source, R.id.tv_sold_surplus, "field 'mTvSoldSurplus'", TextView.class);
    // The divider is only toggled for visibility, so it is looked up as a plain View without a
    // type check.
    target.mDividerHorizontal = Utils.findRequiredView(source, R.id.divider_horizontal, "field 'mDividerHorizontal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStockHousesFragment target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any refresh that runs after unbinding would hit null views.
    target.mRvStock = null;
    target.mLoadPromptView = null;
    target.mTvTotalStock = null;
    target.mPieChart = null;
    target.mTvStockSurplus = null;
    target.mTvOrderPrice = null;
    target.mTvBottomPrice = null;
    target.mTvAcreage = null;
    target.mTvSoldSurplus = null;
    target.mDividerHorizontal = null;
  }
}
