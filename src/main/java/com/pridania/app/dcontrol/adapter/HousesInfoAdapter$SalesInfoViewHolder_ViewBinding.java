/*
 * Binds the sales-info holder to its layout. After the base binding runs, it looks up the time,
 * channel, consultant and deal-price text views, the discounts block and the buyer container.
 * unbind nulls the same nine fields, then calls the base unbind, and throws if the binding was
 * already cleared.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseHousesInfoViewHolder_ViewBinding;

public class HousesInfoAdapter$SalesInfoViewHolder_ViewBinding extends BaseHousesInfoViewHolder_ViewBinding {
  private HousesInfoAdapter.SalesInfoViewHolder target;

  @UiThread
  public HousesInfoAdapter$SalesInfoViewHolder_ViewBinding(HousesInfoAdapter.SalesInfoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTvIdentifyTime = Utils.findRequiredViewAsType(source, R.id.tv_identify_time, "field 'mTvIdentifyTime'", TextView.class);
    target.mTvChannelAscription = Utils.findRequiredViewAsType(source, R.id.tv_channel_ascription, "field 'mTvChannelAscription'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvDealUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_unit_price, "field 'mTvDealUnitPrice'", TextView.class);
    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    // The discounts block is kept as a plain View because only its visibility changes. The buyer
    // container below is cast to ViewGroup because buyer rows are added to it and removed from it.
    target.mLayoutDiscounts = Utils.findRequiredView(source, R.id.layout_discounts, "field 'mLayoutDiscounts'");
    target.mTvDiscountsRate = Utils.findRequiredViewAsType(source, R.id.tv_discounts_rate, "field 'mTvDiscountsRate'", TextView.class);
    target.mTvDiscountsExplain = Utils.findRequiredViewAsType(source, R.id.tv_discounts_explain, "field 'mTvDiscountsExplain'", TextView.class);
    // Like every lookup here, this throws IllegalStateException with the quoted field name if the
    // id is missing or the view has another type.
    target.mLayoutBuyer = Utils.findRequiredViewAsType(source, R.id.layout_buyer, "field 'mLayoutBuyer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HousesInfoAdapter.SalesInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means a repeated unbind reaches this throw instead of clearing
    // fields twice.
    this.target = null;

    target.mTvIdentifyTime = null;
    target.mTvChannelAscription = null;
    target.mTvPropertyConsultant = null;
    target.mTvDealUnitPrice = null;
    target.mTvDealTotalPrice = null;
    target.mLayoutDiscounts = null;
    target.mTvDiscountsRate = null;
    target.mTvDiscountsExplain = null;
    target.mLayoutBuyer = null;

    // The base unbind runs last, after this holder's own fields are released.
    super.unbind();
  }
}
