/*
 * Attaches the shop-specific views of an ApprovalShopsViewHolder to fields on top of the shared
 * order-detail bindings, and clears them again on unbind. The constructor first lets the base
 * binding fill the approval-status and label views, then looks up eleven more views by id in the
 * inflated row. Any missing id, or any view of the wrong class, throws while the holder is being
 * bound rather than later in use. Unbind nulls this class's fields before handing over to the base
 * unbind, so each layer clears only the fields it set.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalShopsViewHolder_ViewBinding extends BaseHouseOrderDetailViewHolder_ViewBinding {
    private ApprovalShopsViewHolder target;

    @UiThread
    public ApprovalShopsViewHolder_ViewBinding(ApprovalShopsViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // The discounts container is bound as a plain View with no type check, unlike the
        // TextViews below, so any view class under this id is accepted.
        target.mLayoutDiscounts = Utils.findRequiredView(source, R.id.layout_discounts, "field 'mLayoutDiscounts'");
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
        // The binding target is cleared before the fields are, so a second unbind hits the null
        // check and throws instead of clearing twice.
        ApprovalShopsViewHolder target = this.target;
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

        // The base unbind runs last and clears the shared fields; its own null guard cannot fire
        // here because this binding already checked its own target.
        super.unbind();
    }
}
