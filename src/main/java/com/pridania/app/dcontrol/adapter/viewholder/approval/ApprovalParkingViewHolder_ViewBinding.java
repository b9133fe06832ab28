/*
 * Binds the twelve view fields of ApprovalParkingViewHolder on top of the base holder's binding.
 * The parent binding is set up first in the constructor and torn down last in unbind. As a result,
 * the inherited fields are available whenever this class's fields are, and they outlive this
 * class's fields during unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalParkingViewHolder_ViewBinding extends BaseHouseOrderDetailViewHolder_ViewBinding {
    private ApprovalParkingViewHolder target;

    @UiThread
    public ApprovalParkingViewHolder_ViewBinding(ApprovalParkingViewHolder target, View source) {
        // The parent constructor runs first, so the inherited fields are filled before this class
        // resolves its own.
        super(target, source);
        this.target = target;

        // mLayoutDiscounts is declared as a plain View, so the lookup has no type cast. It still
        // throws if the id is missing from source.
        target.mLayoutDiscounts = Utils.findRequiredView(source, R.id.layout_discounts, "field 'mLayoutDiscounts'");
        // Each typed lookup throws if the id is missing or the view is not a TextView, and the
        // quoted field name appears in the error.
        target.mTvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'mTvParking'", TextView.class);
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
        ApprovalParkingViewHolder target = this.target;
        // A second unbind throws here, because the first unbind already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutDiscounts = null;
        target.mTvParking = null;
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

        // The parent unbind runs only after all twelve fields of this class are cleared, and it
        // then clears the inherited fields.
        super.unbind();
    }
}
