/*
 * Looks up every view NewApprovalNotifyViewHolder needs from the row view and stores it into the
 * holder's fields. unbind nulls each one again.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewApprovalNotifyViewHolder_ViewBinding implements Unbinder {
  private NewApprovalNotifyViewHolder target;

  @UiThread
  public NewApprovalNotifyViewHolder_ViewBinding(NewApprovalNotifyViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    // Uses the untyped lookup because mDividerLarge is a plain View, so no cast check is needed.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvApprovalType'", TextView.class);
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApprovalNotifyViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the holder keeps no reference to the
    // row's views after unbinding.
    target.mTvTime = null;
    target.mContainerLabel = null;
    target.mDividerLarge = null;
    target.mTvApprovalType = null;
    target.mTvHouseNumber = null;
    target.mTvDealTotalPrice = null;
    target.mTvBuyer = null;
    target.mTvApprovalStatus = null;
  }
}
