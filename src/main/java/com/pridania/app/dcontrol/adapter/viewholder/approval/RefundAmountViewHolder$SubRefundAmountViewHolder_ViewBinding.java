/*
 * Attaches the seven views of one refund-cost sub-row to a SubRefundAmountViewHolder, and nulls
 * them on unbind. ButterKnife.bind in the sub-holder's constructor finds this class by the nested
 * class's binary name, which is why the name contains a dollar sign. Every lookup searches the
 * sub-row's own view, not the outer item.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundAmountViewHolder$SubRefundAmountViewHolder_ViewBinding implements Unbinder {
    private RefundAmountViewHolder.SubRefundAmountViewHolder target;

    @UiThread
    public RefundAmountViewHolder$SubRefundAmountViewHolder_ViewBinding(RefundAmountViewHolder.SubRefundAmountViewHolder target, View source) {
        this.target = target;

        target.mTvCostName = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'mTvCostName'", TextView.class);
        target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
        target.mTvRefundParty = Utils.findRequiredViewAsType(source, R.id.tv_refund_party, "field 'mTvRefundParty'", TextView.class);
        target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
        target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.tv_account_holder, "field 'mTvAccountHolder'", TextView.class);
        target.mTvCreateBank = Utils.findRequiredViewAsType(source, R.id.tv_create_bank, "field 'mTvCreateBank'", TextView.class);
        // This lookup searches only the sub-row view, so it finds the sub-row's receipt container
        // even though the outer item uses the same id. It throws if that view is not a
        // LinearLayout.
        target.mLayoutEnclosure = Utils.findRequiredViewAsType(source, R.id.layout_enclosure, "field 'mLayoutEnclosure'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first makes any later unbind throw.
        RefundAmountViewHolder.SubRefundAmountViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCostName = null;
        target.mTvRefundAmount = null;
        target.mTvRefundParty = null;
        target.mTvBankCardNumber = null;
        target.mTvAccountHolder = null;
        target.mTvCreateBank = null;
        target.mLayoutEnclosure = null;
    }
}
