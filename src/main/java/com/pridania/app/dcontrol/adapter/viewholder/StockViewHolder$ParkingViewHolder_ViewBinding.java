/*
 * Binds a ParkingViewHolder row: after the parent binds mIbName, this class binds the three text
 * views the parking layout carries (tv_suit, tv_table_total_price, tv_bottom_total_price). unbind
 * clears them and then calls the parent unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class StockViewHolder$ParkingViewHolder_ViewBinding extends StockViewHolder_ViewBinding {
  private StockViewHolder.ParkingViewHolder target;

  @UiThread
  public StockViewHolder$ParkingViewHolder_ViewBinding(StockViewHolder.ParkingViewHolder target,
      View source) {
    // Binds mIbName before the subclass fields.
    super(target, source);
    this.target = target;

    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StockViewHolder.ParkingViewHolder target = this.target;
    // Throws on a repeated unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuit = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomTotalPrice = null;

    // Required by @CallSuper on the parent; releases mIbName and the parent's target.
    super.unbind();
  }
}
