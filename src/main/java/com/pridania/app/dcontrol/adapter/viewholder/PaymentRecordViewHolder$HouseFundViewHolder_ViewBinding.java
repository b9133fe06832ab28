/*
 * Connects a house-fund row holder to its layout. The constructor assigns the unpaid-amount text
 * view and the per-payment container to the holder's fields, and unbind nulls both fields and the
 * target reference.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class PaymentRecordViewHolder$HouseFundViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordViewHolder.HouseFundViewHolder target;

  @UiThread
  public PaymentRecordViewHolder$HouseFundViewHolder_ViewBinding(PaymentRecordViewHolder.HouseFundViewHolder target,
      View source) {
    this.target = target;

    // These are the same IDs the down-payment binding uses. The house-fund layout must declare
    // both views under these IDs and types, or construction throws.
    target.tvNotPaymentDownpayment = Utils.findRequiredViewAsType(source, R.id.tv_not_payment_downpayment, "field 'tvNotPaymentDownpayment'", TextView.class);
    target.layoutPaymentContent = Utils.findRequiredViewAsType(source, R.id.layout_payment_content, "field 'layoutPaymentContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordViewHolder.HouseFundViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotPaymentDownpayment = null;
    target.layoutPaymentContent = null;
  }
}
