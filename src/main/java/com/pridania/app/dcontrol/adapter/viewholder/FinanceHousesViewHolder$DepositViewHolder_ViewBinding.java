/*
 * Looks up the deposit row's views in the inflated item view, stores them in the holder's fields,
 * and clears them again on unbind. The constructor runs the parent binding first, so the four
 * shared fields are set before the deposit fields. Unbind clears its own fields and then hands off
 * upward, so one call undoes the whole chain. The house-fund binding extends this class, so it
 * relies on every lookup here succeeding against its layout too.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class FinanceHousesViewHolder$DepositViewHolder_ViewBinding extends FinanceHousesViewHolder_ViewBinding {
  /**
   * Kept as the narrower holder type so the deposit fields can be written without casts; it
   * becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private FinanceHousesViewHolder.DepositViewHolder target;

  @UiThread
  public FinanceHousesViewHolder$DepositViewHolder_ViewBinding(FinanceHousesViewHolder.DepositViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // The required-view lookups fail when an id is absent, so every layout given to a deposit
    // holder, including the house-fund layout, must contain all of these ids.
    target.mLayoutDiscounts = Utils.findRequiredView(source, R.id.layout_discounts, "field 'mLayoutDiscounts'");
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", TextView.class);
    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    target.mTvDiscountsRate = Utils.findRequiredViewAsType(source, R.id.tv_discounts_rate, "field 'mTvDiscountsRate'", TextView.class);
    target.mTvDiscountsExplain = Utils.findRequiredViewAsType(source, R.id.tv_discounts_explain, "field 'mTvDiscountsExplain'", TextView.class);
    target.mTvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
    target.mTvDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_ratio, "field 'mTvDownPaymentRatio'", TextView.class);
    target.mTvDownPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_amount, "field 'mTvDownPaymentAmount'", TextView.class);
    target.mTvCommercialLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_commercial_loan_amount, "field 'mTvCommercialLoanAmount'", TextView.class);
    target.mTvAccumulationFundLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulation_fund_loan_amount, "field 'mTvAccumulationFundLoanAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceHousesViewHolder.DepositViewHolder target = this.target;
    // A second unbind fails at once instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutDiscounts = null;
    target.mTvHouseNumber = null;
    target.mTvSubscribeTime = null;
    target.mTvDealTotalPrice = null;
    target.mTvDiscountsRate = null;
    target.mTvDiscountsExplain = null;
    target.mTvPaymentMethod = null;
    target.mTvDownPaymentRatio = null;
    target.mTvDownPaymentAmount = null;
    target.mTvCommercialLoanAmount = null;
    target.mTvAccumulationFundLoanAmount = null;

    // Runs last so the parent clears the shared fields with its own separate target reference.
    super.unbind();
  }
}
