/*
 * Looks up the nested payment-record list of a row by id in the source view and stores it on the
 * holder. unbind clears the holder reference first and then nulls that field, so each binding can
 * be released only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewCustomPaymentRecordAdapter$PaymentRecordViewHolder_ViewBinding implements Unbinder {
  private NewCustomPaymentRecordAdapter.PaymentRecordViewHolder target;

  @UiThread
  public NewCustomPaymentRecordAdapter$PaymentRecordViewHolder_ViewBinding(NewCustomPaymentRecordAdapter.PaymentRecordViewHolder target,
      View source) {
    this.target = target;

    target.mRvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.rv_payment_record, "field 'mRvPaymentRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomPaymentRecordAdapter.PaymentRecordViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPaymentRecord = null;
  }
}
