/*
 * Finds the nine views of a refund-list row in the source view by id and assigns them to
 * RefundListViewHolder's fields. unbind nulls every one of them. Each required lookup throws at
 * construction if its id is absent or the view has another class, so a layout edit that drops or
 * retypes one of these ids breaks every row of the list. The binding must be created before
 * onBindDatas touches any field.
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

public class RefundListViewHolder_ViewBinding implements Unbinder {
  private RefundListViewHolder target;

  @UiThread
  public RefundListViewHolder_ViewBinding(RefundListViewHolder target, View source) {
    this.target = target;

    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    // The house-number field is read from the tv_label_name id, so the layout has to keep that id
    // on the view that shows the house or order number.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvHouseNumber'", TextView.class);
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RefundListViewHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDealTotalPrice = null;
    target.mTvCustomName = null;
    target.mTvPropertyConsultant = null;
    target.mTvRefundAmount = null;
    target.mContainerLabel = null;
    target.mDividerLarge = null;
    target.mTvHouseNumber = null;
    target.mTvApprovalStatus = null;
    target.mTvTime = null;
  }
}
