/*
 * Butter Knife binding for EnclosureViewHolder. The constructor finds the three picture views and
 * the refund reason text field in source by id and assigns them to the holder. Unbind nulls those
 * fields and the stored target, so a second unbind throws.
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

public class OriginalCardRefundViewHolder$EnclosureViewHolder_ViewBinding implements Unbinder {
  private OriginalCardRefundViewHolder.EnclosureViewHolder target;

  @UiThread
  public OriginalCardRefundViewHolder$EnclosureViewHolder_ViewBinding(OriginalCardRefundViewHolder.EnclosureViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with a message naming the
    // quoted field.
    target.mPvRefundApply = Utils.findRequiredViewAsType(source, R.id.pv_refund_apply, "field 'mPvRefundApply'", PicturesView.class);
    target.mPvPurchaseAgreement = Utils.findRequiredViewAsType(source, R.id.pv_purchase_agreement, "field 'mPvPurchaseAgreement'", PicturesView.class);
    target.mPvRefundEntrustmentAgreement = Utils.findRequiredViewAsType(source, R.id.pv_refund_entrustment_agreement, "field 'mPvRefundEntrustmentAgreement'", PicturesView.class);
    target.mEtRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'mEtRefundReason'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalCardRefundViewHolder.EnclosureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above rejects any repeated unbind.
    this.target = null;

    target.mPvRefundApply = null;
    target.mPvPurchaseAgreement = null;
    target.mPvRefundEntrustmentAgreement = null;
    target.mEtRefundReason = null;
  }
}
