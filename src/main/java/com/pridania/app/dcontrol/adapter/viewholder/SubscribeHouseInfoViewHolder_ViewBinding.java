/*
 * Wires the sixteen views of a SubscribeHouseInfoViewHolder row to its fields by id, and clears
 * them again on unbind. Twelve are ItemButton; the rest are one Button, one LinearLayout and two
 * AppCompatCheckedTextView. Every lookup is required, so the row must contain each id with a
 * matching view class. The holder's fields hold these views only from construction until unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class SubscribeHouseInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind nulls it to mark the binding as spent.
   */
  private SubscribeHouseInfoViewHolder target;

  @UiThread
  public SubscribeHouseInfoViewHolder_ViewBinding(SubscribeHouseInfoViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if an id is absent or its view has another class, naming the field,
    // so a layout change that drops or retypes one of these views fails here at bind time.
    target.mIbHouseNumber = Utils.findRequiredViewAsType(source, R.id.ib_house_number, "field 'mIbHouseNumber'", ItemButton.class);
    target.mIbParking = Utils.findRequiredViewAsType(source, R.id.ib_parking, "field 'mIbParking'", ItemButton.class);
    target.mIbDealUnitPrice = Utils.findRequiredViewAsType(source, R.id.ib_deal_unit_price, "field 'mIbDealUnitPrice'", ItemButton.class);
    target.mIbDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.ib_deal_total_price, "field 'mIbDealTotalPrice'", ItemButton.class);
    // The discount controls are a plain Button and a LinearLayout container, not ItemButtons.
    target.mBtnChooseDiscount = Utils.findRequiredViewAsType(source, R.id.btn_choose_discount, "field 'mBtnChooseDiscount'", Button.class);
    target.mLayoutDiscountCondition = Utils.findRequiredViewAsType(source, R.id.layout_discount_condition, "field 'mLayoutDiscountCondition'", LinearLayout.class);
    target.mIbPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ib_payment_method, "field 'mIbPaymentMethod'", ItemButton.class);
    target.mIbPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ib_payment_amount, "field 'mIbPaymentAmount'", ItemButton.class);
    // Both payment markers are AppCompatCheckedTextView, a checkable text view.
    target.mTvThisPayment = Utils.findRequiredViewAsType(source, R.id.tv_this_payment, "field 'mTvThisPayment'", AppCompatCheckedTextView.class);
    target.mIbGroupPurchaseFee = Utils.findRequiredViewAsType(source, R.id.ib_group_purchase_fee, "field 'mIbGroupPurchaseFee'", ItemButton.class);
    target.mIbDeposit = Utils.findRequiredViewAsType(source, R.id.ib_deposit, "field 'mIbDeposit'", ItemButton.class);
    target.mIbCommercialLoanAmount = Utils.findRequiredViewAsType(source, R.id.ib_commercial_loan_amount, "field 'mIbCommercialLoanAmount'", ItemButton.class);
    target.mIbAccumulationFundLoanAmount = Utils.findRequiredViewAsType(source, R.id.ib_accumulation_fund_loan_amount, "field 'mIbAccumulationFundLoanAmount'", ItemButton.class);
    target.mIbDownPayment = Utils.findRequiredViewAsType(source, R.id.ib_down_payment, "field 'mIbDownPayment'", ItemButton.class);
    target.mTvDownPaymentThisPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_this_payment, "field 'mTvDownPaymentThisPayment'", AppCompatCheckedTextView.class);
    target.mIbDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.ib_down_payment_ratio, "field 'mIbDownPaymentRatio'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeHouseInfoViewHolder target = this.target;
    // A repeated unbind throws rather than silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, dropping the holder's references to the row
    // views.
    target.mIbHouseNumber = null;
    target.mIbParking = null;
    target.mIbDealUnitPrice = null;
    target.mIbDealTotalPrice = null;
    target.mBtnChooseDiscount = null;
    target.mLayoutDiscountCondition = null;
    target.mIbPaymentMethod = null;
    target.mIbPaymentAmount = null;
    target.mTvThisPayment = null;
    target.mIbGroupPurchaseFee = null;
    target.mIbDeposit = null;
    target.mIbCommercialLoanAmount = null;
    target.mIbAccumulationFundLoanAmount = null;
    target.mIbDownPayment = null;
    target.mTvDownPaymentThisPayment = null;
    target.mIbDownPaymentRatio = null;
  }
}
