/*
 * Connects a down-payment row holder to its layout. The constructor finds the unpaid-amount text
 * view and the container for per-payment rows by ID and assigns them to the holder's fields.
 * unbind nulls both fields and drops the target.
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

public class PaymentRecordViewHolder$DownpaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordViewHolder.DownpaymentViewHolder target;

  @UiThread
  public PaymentRecordViewHolder$DownpaymentViewHolder_ViewBinding(PaymentRecordViewHolder.DownpaymentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type. A layout
    // missing either view therefore fails when the binding is built, not later during bind.
    target.tvNotPaymentDownpayment = Utils.findRequiredViewAsType(source, R.id.tv_not_payment_downpayment, "field 'tvNotPaymentDownpayment'", TextView.class);
    target.layoutPaymentContent = Utils.findRequiredViewAsType(source, R.id.layout_payment_content, "field 'layoutPaymentContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordViewHolder.DownpaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotPaymentDownpayment = null;
    target.layoutPaymentContent = null;
  }
}
