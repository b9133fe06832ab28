/*
 * Binds the ten view fields of a RecordViewHolder to child views of a source view and releases
 * them on unbind. The constructor stores the holder as its target and fills each field by looking
 * up its id under the source. Most fields are cast to their declared type, including three
 * PicturesView strips and a ViewGroup that receives bank rows later. unbind throws if the bindings
 * are already cleared; otherwise it drops the target and nulls every field it set.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class PaymentRecordFactory$RecordViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordFactory.RecordViewHolder target;

  @UiThread
  public PaymentRecordFactory$RecordViewHolder_ViewBinding(PaymentRecordFactory.RecordViewHolder target,
      View source) {
    this.target = target;

    // This field is a plain View in the holder, so findRequiredView is used with no type check or
    // cast; it still fails if the id is missing.
    target.mTvPaymentDetail = Utils.findRequiredView(source, R.id.tv_payment_detail, "field 'mTvPaymentDetail'");
    target.mTvCostName = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'mTvCostName'", TextView.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.label_container, "field 'mLabelContainer'", FrameLayout.class);
    target.mTvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'mTvPaymentTime'", TextView.class);
    target.mTvThisPayment = Utils.findRequiredViewAsType(source, R.id.tv_this_payment, "field 'mTvThisPayment'", TextView.class);
    target.mTvAmountPayee = Utils.findRequiredViewAsType(source, R.id.tv_amount_payee, "field 'mTvAmountPayee'", TextView.class);
    // The three PicturesView lookups must match that custom widget class in the layout, or the
    // typed lookup fails with the field name in its message.
    target.mPvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'mPvDataPhoto'", PicturesView.class);
    target.mPvReceipt = Utils.findRequiredViewAsType(source, R.id.pv_receipt, "field 'mPvReceipt'", PicturesView.class);
    target.mPvPosTicket = Utils.findRequiredViewAsType(source, R.id.pv_pos_ticket, "field 'mPvPosTicket'", PicturesView.class);
    // Bound as a generic ViewGroup because the holder only clears it and adds inflated bank rows
    // to it.
    target.mLayoutBankCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_number, "field 'mLayoutBankCardNumber'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordFactory.RecordViewHolder target = this.target;
    // A null target means unbind already ran once for this binding, and a repeated call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPaymentDetail = null;
    target.mTvCostName = null;
    target.mLabelContainer = null;
    target.mTvPaymentTime = null;
    target.mTvThisPayment = null;
    target.mTvAmountPayee = null;
    target.mPvDataPhoto = null;
    target.mPvReceipt = null;
    target.mPvPosTicket = null;
    target.mLayoutBankCardNumber = null;
  }
}
