/*
 * Binds and releases the views of an EnclosureViewHolder. The constructor finds the three picture
 * views and the reason edit text in the item view by id and assigns them to the holder's fields,
 * and unbind() nulls them. unbind() throws IllegalStateException on a second call, because the
 * first call already set target to null.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class FinanceRefundDetailViewHolder$EnclosureViewHolder_ViewBinding implements Unbinder {
  private FinanceRefundDetailViewHolder.EnclosureViewHolder target;

  @UiThread
  public FinanceRefundDetailViewHolder$EnclosureViewHolder_ViewBinding(FinanceRefundDetailViewHolder.EnclosureViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, naming
    // the field in the message.
    target.mPvRefundApply = Utils.findRequiredViewAsType(source, R.id.pv_refund_apply, "field 'mPvRefundApply'", PicturesView.class);
    target.mPvPurchaseAgreement = Utils.findRequiredViewAsType(source, R.id.pv_purchase_agreement, "field 'mPvPurchaseAgreement'", PicturesView.class);
    target.mPvRefundEntrustmentAgreement = Utils.findRequiredViewAsType(source, R.id.pv_refund_entrustment_agreement, "field 'mPvRefundEntrustmentAgreement'", PicturesView.class);
    target.mEtRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'mEtRefundReason'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceRefundDetailViewHolder.EnclosureViewHolder target = this.target;
    // Guards against unbinding twice; target is only null after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvRefundApply = null;
    target.mPvPurchaseAgreement = null;
    target.mPvRefundEntrustmentAgreement = null;
    target.mEtRefundReason = null;
  }
}
