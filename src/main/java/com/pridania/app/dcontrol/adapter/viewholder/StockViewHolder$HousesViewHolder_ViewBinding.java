/*
 * Extends the base StockViewHolder binding for HousesViewHolder rows. The parent constructor binds
 * mIbName first, then this one binds the six text views. unbind clears the subclass fields before
 * delegating to the parent, which clears mIbName and its own target, so release runs in reverse
 * order of binding.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class StockViewHolder$HousesViewHolder_ViewBinding extends StockViewHolder_ViewBinding {
  /**
   * Kept separately and typed as the subclass because the parent's target field is private.
   */
  private StockViewHolder.HousesViewHolder target;

  @UiThread
  public StockViewHolder$HousesViewHolder_ViewBinding(StockViewHolder.HousesViewHolder target,
      View source) {
    // Runs first, as Java requires, and binds mIbName before the subclass fields.
    super(target, source);
    this.target = target;

    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
    target.mTvTableUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_unit_price, "field 'mTvTableUnitPrice'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StockViewHolder.HousesViewHolder target = this.target;
    // Null here means this binding was already released; throwing stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuit = null;
    target.mTvAcreage = null;
    target.mTvTableUnitPrice = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomPrice = null;
    target.mTvBottomTotalPrice = null;

    // The parent unbind is marked @CallSuper, so this call is required; it clears mIbName and the
    // parent's target.
    super.unbind();
  }
}
