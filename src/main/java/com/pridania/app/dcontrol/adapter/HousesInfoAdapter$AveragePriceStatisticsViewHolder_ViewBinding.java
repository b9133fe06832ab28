/*
 * Binds the average-price statistics holder to its layout. The constructor lets the base binding
 * attach the shared views, then finds the four price text views in the source view and stores them
 * on the holder. unbind reverses this: it clears this binding's own fields and then hands over to
 * the base unbind.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseHousesInfoViewHolder_ViewBinding;

public class HousesInfoAdapter$AveragePriceStatisticsViewHolder_ViewBinding extends BaseHousesInfoViewHolder_ViewBinding {
  private HousesInfoAdapter.AveragePriceStatisticsViewHolder target;

  @UiThread
  public HousesInfoAdapter$AveragePriceStatisticsViewHolder_ViewBinding(HousesInfoAdapter.AveragePriceStatisticsViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent, so
    // the layout must contain all four ids.
    target.mTvTableUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_unit_price, "field 'mTvTableUnitPrice'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HousesInfoAdapter.AveragePriceStatisticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a second unbind call fail at the check above.
    this.target = null;

    target.mTvTableUnitPrice = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomPrice = null;
    target.mTvBottomTotalPrice = null;

    super.unbind();
  }
}
