/*
 * Connects an ApprovalNotifyViewHolder to the views of its item layout through ButterKnife. The
 * constructor looks up each view by id in the source view and stores it in the holder's matching
 * field. Later, unbind clears those fields. Each binding serves one holder and can be cleared only
 * once.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalNotifyViewHolder_ViewBinding implements Unbinder {
    private ApprovalNotifyViewHolder target;

    @UiThread
    public ApprovalNotifyViewHolder_ViewBinding(ApprovalNotifyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the layout lacks the id
        // or the view is of another class, so the layout and these fields must change together.
        target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
        target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
        // The divider is kept as a plain View, so no type check applies to it.
        target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ApprovalNotifyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target is what makes a second unbind call throw at the check above.
        this.target = null;

        target.mTvHouseNumber = null;
        target.mTvApprovalStatus = null;
        target.mTvName = null;
        target.mTvContent = null;
        target.mTvTime = null;
        target.mContainerLabel = null;
        target.mDividerLarge = null;
    }
}
