/*
 * Wires the shop row's seven text views (count, unit prices, totals, rate and area) onto the
 * holder after the parent binding has filled its indicator and name views. Unbind reverses this:
 * it drops its own reference, nulls the seven fields, then delegates to the parent so both levels
 * end up cleared.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewStockViewHolder$ShopsViewHolder_ViewBinding extends NewStockViewHolder_ViewBinding {
  /**
   * Becomes null in unbind and stays null, so this binding cannot be reused.
   */
  private NewStockViewHolder.ShopsViewHolder target;

  @UiThread
  public NewStockViewHolder$ShopsViewHolder_ViewBinding(NewStockViewHolder.ShopsViewHolder target,
      View source) {
    // The parent binds first, so the shop layout must also contain the indicator and name ids.
    super(target, source);
    this.target = target;

    // A lookup throws if the layout lacks the id or the view is not a TextView, and the quoted
    // name labels that error.
    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvTableUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_unit_price, "field 'mTvTableUnitPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
  }

  @Override
  public void unbind() {
    NewStockViewHolder.ShopsViewHolder target = this.target;
    // Calling unbind twice throws here, before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuit = null;
    target.mTvTableUnitPrice = null;
    target.mTvBottomPrice = null;
    target.mTvRate = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomTotalPrice = null;
    target.mTvAcreage = null;

    super.unbind();
  }
}
