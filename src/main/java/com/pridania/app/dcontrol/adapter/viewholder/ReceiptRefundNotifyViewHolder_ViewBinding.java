/*
 * Binds every view field of a ReceiptRefundNotifyViewHolder row to its view in the item layout,
 * and releases them all in unbind. The holder's onBindDatas relies on each field being set first.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ReceiptRefundNotifyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ReceiptRefundNotifyViewHolder target;

  @UiThread
  public ReceiptRefundNotifyViewHolder_ViewBinding(ReceiptRefundNotifyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another type, and the message names
    // the field. A layout missing any of these ids therefore fails at binding time rather than
    // later in onBindDatas.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    // The divider alone is kept as a plain View, so no cast check applies to it.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
    target.mBtnInvalid = Utils.findRequiredViewAsType(source, R.id.btn_invalid, "field 'mBtnInvalid'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptRefundNotifyViewHolder target = this.target;
    // A second unbind throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPropertyConsultant = null;
    target.mTvHouseNumber = null;
    target.mTvCost = null;
    target.mTvTime = null;
    target.mContainerLabel = null;
    target.mDividerLarge = null;
    target.mTvApprovalStatus = null;
    target.mBtnInvalid = null;
  }
}
