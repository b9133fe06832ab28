/*
 * Attaches the three shared approval-status and house-type views of
 * BaseHouseOrderDetailViewHolder, and nulls them on unbind. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BaseHouseOrderDetailViewHolder_ViewBinding implements Unbinder {
    private BaseHouseOrderDetailViewHolder target;

    @UiThread
    public BaseHouseOrderDetailViewHolder_ViewBinding(BaseHouseOrderDetailViewHolder target, View source) {
        this.target = target;

        target.mIvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field 'mIvApprovalStatus'", AppCompatImageView.class);
        target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
        // The generic label id holds the house type name set in onBindDatas.
        target.mTvHouseTypeName = Utils.findRequiredViewAsType(source, R.id.label, "field 'mTvHouseTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw instead of silently doing
        // nothing.
        BaseHouseOrderDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvApprovalStatus = null;
        target.mTvApprovalStatus = null;
        target.mTvHouseTypeName = null;
    }
}
