/*
 * Binds RefundHousesInfoViewHolder's five text fields on top of those bound by
 * BaseHouseOrderDetailViewHolder_ViewBinding, and clears them on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundHousesInfoViewHolder_ViewBinding extends BaseHouseOrderDetailViewHolder_ViewBinding {
  private RefundHousesInfoViewHolder target;

  @UiThread
  public RefundHousesInfoViewHolder_ViewBinding(RefundHousesInfoViewHolder target, View source) {
    // The base binding runs first, so the inherited fields are set before this class adds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // TextView.
    target.mTvSubscribeHouseNumber_ = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_house_number_, "field 'mTvSubscribeHouseNumber_'", TextView.class);
    target.mTvSubscribeHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_house_number, "field 'mTvSubscribeHouseNumber'", TextView.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", TextView.class);
    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundHousesInfoViewHolder target = this.target;
    // A second unbind throws here before reaching the base class; this class's fields are cleared
    // before super.unbind releases the inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubscribeHouseNumber_ = null;
    target.mTvSubscribeHouseNumber = null;
    target.mTvSubscribeTime = null;
    target.mTvDealTotalPrice = null;
    target.mTvLabel = null;

    super.unbind();
  }
}
