/*
 * Attaches the cost container and the document container of a RefundAmountViewHolder, and nulls
 * them on unbind. onBindDatas rebuilds the contents of both containers on every bind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundAmountViewHolder_ViewBinding implements Unbinder {
    private RefundAmountViewHolder target;

    @UiThread
    public RefundAmountViewHolder_ViewBinding(RefundAmountViewHolder target, View source) {
        this.target = target;

        // Both containers are checked only against ViewGroup, so any layout class under these ids
        // is accepted.
        target.mLayoutCost = Utils.findRequiredViewAsType(source, R.id.layout_cost, "field 'mLayoutCost'", ViewGroup.class);
        target.mLayoutEnclosure = Utils.findRequiredViewAsType(source, R.id.layout_enclosure, "field 'mLayoutEnclosure'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw.
        RefundAmountViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutCost = null;
        target.mLayoutEnclosure = null;
    }
}
