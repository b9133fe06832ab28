/*
 * Connects a BackPaymentCustomDetailViewHolder to the views of its item layout through
 * ButterKnife. The constructor finds every text view by id in the source view and assigns it to
 * the holder's matching field. Unbind sets the target and all those fields back to null so the
 * holder stops holding on to views. Each binding can be cleared once.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BackPaymentCustomDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private BackPaymentCustomDetailViewHolder target;

    @UiThread
    public BackPaymentCustomDetailViewHolder_ViewBinding(BackPaymentCustomDetailViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view that is not a TextView, throws with
        // the field name in the message, so the item layout must provide all twelve ids.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
        target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
        target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_ratio, "field 'mTvDownPaymentRatio'", TextView.class);
        target.mTvPaidHouseFund = Utils.findRequiredViewAsType(source, R.id.tv_paid_house_fund, "field 'mTvPaidHouseFund'", TextView.class);
        target.mTvNotPaidHouseFund = Utils.findRequiredViewAsType(source, R.id.tv_not_paid_house_fund, "field 'mTvNotPaidHouseFund'", TextView.class);
        target.mTvAchievemenAscription = Utils.findRequiredViewAsType(source, R.id.tv_achievemen_ascription, "field 'mTvAchievemenAscription'", TextView.class);
        target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
        target.mTvCommercialLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_commercial_loan_amount, "field 'mTvCommercialLoanAmount'", TextView.class);
        target.mTvAccumulationFundLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulation_fund_loan_amount, "field 'mTvAccumulationFundLoanAmount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BackPaymentCustomDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that a repeated unbind fails at the null
        // check instead of clearing again.
        this.target = null;

        // Fields are cleared on the holder itself, so its code must not touch them after unbind.
        target.mTvName = null;
        target.mTvRole = null;
        target.mTvHouseNumber = null;
        target.mTvUnitPrice = null;
        target.mTvTotalPrice = null;
        target.mTvDownPaymentRatio = null;
        target.mTvPaidHouseFund = null;
        target.mTvNotPaidHouseFund = null;
        target.mTvAchievemenAscription = null;
        target.mTvPropertyConsultant = null;
        target.mTvCommercialLoanAmount = null;
        target.mTvAccumulationFundLoanAmount = null;
    }
}
