/*
 * Attaches the single container field of ApprovalModifyInfoViewHolder to the row's
 * layout_modify_content view and clears it on unbind. After the first unbind the stored target is
 * null, so a second call throws IllegalStateException.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalModifyInfoViewHolder_ViewBinding implements Unbinder {
    private ApprovalModifyInfoViewHolder target;

    @UiThread
    public ApprovalModifyInfoViewHolder_ViewBinding(ApprovalModifyInfoViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the view is missing or is not a LinearLayout.
        target.mLayoutModifyContent = Utils.findRequiredViewAsType(source, R.id.layout_modify_content, "field 'mLayoutModifyContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalModifyInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutModifyContent = null;
    }
}
