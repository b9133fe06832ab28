/*
 * Binds and releases the views of a StockDetailViewHolder. The constructor looks up seven views in
 * the inflated row by id and stores them in the holder's package-private fields, and unbind sets
 * those fields back to null. The target reference also acts as a one-shot flag, so the binding
 * supports one construct followed by one unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class StockDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private StockDetailViewHolder target;

  @UiThread
  public StockDetailViewHolder_ViewBinding(StockDetailViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted field name appears in that message.
    target.mIbName = Utils.findRequiredViewAsType(source, R.id.ib_name, "field 'mIbName'", ItemButton.class);
    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
    target.mTvTableUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_unit_price, "field 'mTvTableUnitPrice'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbName = null;
    target.mTvSuit = null;
    target.mTvAcreage = null;
    target.mTvTableUnitPrice = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomPrice = null;
    target.mTvBottomTotalPrice = null;
  }
}
