/*
 * Binds the view fields of a HousesViewHolder to child views of a source view and clears them
 * again on unbind. The constructor keeps the holder as its target, then looks up each required
 * view by id under the source and casts it to the field's type. unbind releases the target first
 * and then nulls the five fields, so the holder no longer refers to its views.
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

public class PaymentRecordFactory$HousesViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordFactory.HousesViewHolder target;

  @UiThread
  public PaymentRecordFactory$HousesViewHolder_ViewBinding(PaymentRecordFactory.HousesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvPayableHouseFund = Utils.findRequiredViewAsType(source, R.id.tv_payable_house_fund, "field 'mTvPayableHouseFund'", TextView.class);
    target.mTvPaidPaymentDown = Utils.findRequiredViewAsType(source, R.id.tv_paid_payment_down, "field 'mTvPaidPaymentDown'", TextView.class);
    target.mTvNotPaidPaymentDown = Utils.findRequiredViewAsType(source, R.id.tv_not_paid_payment_down, "field 'mTvNotPaidPaymentDown'", TextView.class);
    target.mLayoutFund = Utils.findRequiredViewAsType(source, R.id.layout_fund, "field 'mLayoutFund'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordFactory.HousesViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind finds null here and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHouseNumber = null;
    target.mTvPayableHouseFund = null;
    target.mTvPaidPaymentDown = null;
    target.mTvNotPaidPaymentDown = null;
    target.mLayoutFund = null;
  }
}
