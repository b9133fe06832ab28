/*
 * Binds the residence card's own views on top of the fields bound by the base binding. The
 * constructor binds the base first, then finds each required view by id and stores it on the
 * holder. unbind nulls these fields before calling the base unbind, so both levels are released. A
 * second call throws IllegalStateException because the target reference is cleared first.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalResidenceViewHolder_ViewBinding extends BaseHouseOrderDetailViewHolder_ViewBinding {
  private ApprovalResidenceViewHolder target;

  @UiThread
  public ApprovalResidenceViewHolder_ViewBinding(ApprovalResidenceViewHolder target, View source) {
    // Binds the fields shared through the base class before this card's own views are looked up.
    super(target, source);

    this.target = target;

    // Bound as a plain View because the holder only toggles its visibility.
    target.mLayoutDiscounts = Utils.findRequiredView(source, R.id.layout_discounts, "field 'mLayoutDiscounts'");
    // Each required lookup throws an exception naming the field when its id is absent, so a layout
    // missing any of these ids cannot be bound.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", TextView.class);
    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    target.mTvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
    target.mTvDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_ratio, "field 'mTvDownPaymentRatio'", TextView.class);
    target.mTvDiscountsRate = Utils.findRequiredViewAsType(source, R.id.tv_discounts_rate, "field 'mTvDiscountsRate'", TextView.class);
    target.mTvDiscountsExplain = Utils.findRequiredViewAsType(source, R.id.tv_discounts_explain, "field 'mTvDiscountsExplain'", TextView.class);
    target.mTvDownPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_amount, "field 'mTvDownPaymentAmount'", TextView.class);
    target.mTvCommercialLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_commercial_loan_amount, "field 'mTvCommercialLoanAmount'", TextView.class);
    target.mTvAccumulationFundLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulation_fund_loan_amount, "field 'mTvAccumulationFundLoanAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalResidenceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutDiscounts = null;
    target.mTvHouseNumber = null;
    target.mTvSubscribeTime = null;
    target.mTvDealTotalPrice = null;
    target.mTvPaymentMethod = null;
    target.mTvDownPaymentRatio = null;
    target.mTvDiscountsRate = null;
    target.mTvDiscountsExplain = null;
    target.mTvDownPaymentAmount = null;
    target.mTvCommercialLoanAmount = null;
    target.mTvAccumulationFundLoanAmount = null;

    // Called last, after this level's check and clearing, so the base class then releases its own
    // fields.
    super.unbind();
  }
}
