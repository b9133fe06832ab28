/*
 * Looks up the parking row's five text views in the item view and stores them on the holder, in
 * addition to the indicator and name views the parent binding sets. Unbind nulls them in the same
 * order and then lets the parent clear its own.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewStockViewHolder$ParkingViewHolder_ViewBinding extends NewStockViewHolder_ViewBinding {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private NewStockViewHolder.ParkingViewHolder target;

  @UiThread
  public NewStockViewHolder$ParkingViewHolder_ViewBinding(NewStockViewHolder.ParkingViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not a TextView, and
    // the quoted field name goes into that error message.
    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewStockViewHolder.ParkingViewHolder target = this.target;
    // A repeated unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuit = null;
    target.mTvRate = null;
    target.mTvAcreage = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomTotalPrice = null;

    super.unbind();
  }
}
