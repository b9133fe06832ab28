/*
 * Connects a DealQueryViewHolder's view fields to the child views of its row layout, then detaches
 * them later. The constructor looks up each id in the source view and assigns it to the matching
 * field, checking the type for the text fields. unbind must follow the constructor and may run
 * only once; it nulls the same seven fields so the holder stops referencing the views.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealQueryAdapter$DealQueryViewHolder_ViewBinding implements Unbinder {
  private DealQueryAdapter.DealQueryViewHolder target;

  @UiThread
  public DealQueryAdapter$DealQueryViewHolder_ViewBinding(DealQueryAdapter.DealQueryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is missing from the
    // layout or the view is not a TextView.
    target.mTvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'mTvDealTime'", TextView.class);
    target.mTvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'mTvDealType'", TextView.class);
    target.mTvHosueType = Utils.findRequiredViewAsType(source, R.id.tv_hosue_type, "field 'mTvHosueType'", TextView.class);
    target.mTvDealHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_house_number, "field 'mTvDealHouseNumber'", TextView.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'mTvInvalid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealQueryAdapter.DealQueryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDealTime = null;
    target.mTvDealType = null;
    target.mTvHosueType = null;
    target.mTvDealHouseNumber = null;
    target.mTvBuyer = null;
    target.mDividerLarge = null;
    target.mTvInvalid = null;
  }
}
