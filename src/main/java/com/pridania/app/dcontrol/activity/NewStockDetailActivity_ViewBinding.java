/*
 * Binds NewStockDetailActivity's list, load prompt and six summary text views by id through Butter
 * Knife. No listeners are installed, so unbind only nulls the fields and refuses a second call.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class NewStockDetailActivity_ViewBinding implements Unbinder {
  private NewStockDetailActivity target;

  @UiThread
  public NewStockDetailActivity_ViewBinding(NewStockDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStockDetailActivity_ViewBinding(NewStockDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type.
    target.mRvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'mRvStock'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    target.mTvStockSuit = Utils.findRequiredViewAsType(source, R.id.tv_stock_suit, "field 'mTvStockSuit'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvStockSurplus = Utils.findRequiredViewAsType(source, R.id.tv_stock_surplus, "field 'mTvStockSurplus'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStockDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvStock = null;
    target.mLoadPromptView = null;
    target.mTvStockSuit = null;
    target.mTvRate = null;
    target.mTvStockSurplus = null;
    target.mTvOrderPrice = null;
    target.mTvBottomPrice = null;
    target.mTvAcreage = null;
  }
}
