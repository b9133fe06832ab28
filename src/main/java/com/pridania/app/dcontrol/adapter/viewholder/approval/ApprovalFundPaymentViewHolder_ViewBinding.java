/*
 * Connects the six view fields of ApprovalFundPaymentViewHolder to the views of an inflated row,
 * and later clears them. The constructor resolves each field by id from source. unbind drops the
 * holder reference before nulling the fields, so a binding can be cleared only once.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalFundPaymentViewHolder_ViewBinding implements Unbinder {
    private ApprovalFundPaymentViewHolder target;

    @UiThread
    public ApprovalFundPaymentViewHolder_ViewBinding(ApprovalFundPaymentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted field name identifies which lookup failed.
        target.mTvPayableHouseFund = Utils.findRequiredViewAsType(source, R.id.tv_payable_house_fund, "field 'mTvPayableHouseFund'", TextView.class);
        target.mTvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'mTvPaid'", TextView.class);
        target.mTvNotPaid = Utils.findRequiredViewAsType(source, R.id.tv_not_paid, "field 'mTvNotPaid'", TextView.class);
        target.mTvGroupPurchaseFee = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_fee, "field 'mTvGroupPurchaseFee'", TextView.class);
        target.mTvIdentifyAmount = Utils.findRequiredViewAsType(source, R.id.tv_identify_amount, "field 'mTvIdentifyAmount'", TextView.class);
        target.mBtnPaymentRecord = Utils.findRequiredViewAsType(source, R.id.btn_payment_record, "field 'mBtnPaymentRecord'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalFundPaymentViewHolder target = this.target;
        // A second unbind finds target already null and throws, instead of repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are nulled so the holder no longer references views of a row that has
        // been released.
        target.mTvPayableHouseFund = null;
        target.mTvPaid = null;
        target.mTvNotPaid = null;
        target.mTvGroupPurchaseFee = null;
        target.mTvIdentifyAmount = null;
        target.mBtnPaymentRecord = null;
    }
}
