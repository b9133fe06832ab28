/*
 * Binds the houses row's three extra text views once the parent binding has bound the shared name
 * and indicator views, and clears them again on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewStockViewHolder$HousesViewHolder_ViewBinding extends NewStockViewHolder_ViewBinding {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared.
   */
  private NewStockViewHolder.HousesViewHolder target;

  @UiThread
  public NewStockViewHolder$HousesViewHolder_ViewBinding(NewStockViewHolder.HousesViewHolder target,
      View source) {
    // Runs first so the parent binding fills the indicator and name fields before the
    // houses-specific fields.
    super(target, source);
    this.target = target;

    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewStockViewHolder.HousesViewHolder target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuit = null;
    target.mTvRate = null;
    target.mTvTableTotalPrice = null;

    // The parent's fields are cleared last, after this class has dropped its own target.
    super.unbind();
  }
}
