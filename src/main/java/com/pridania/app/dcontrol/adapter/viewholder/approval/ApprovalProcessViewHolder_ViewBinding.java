/*
 * Binds and releases the holder's timeline container. The constructor finds the required
 * LinearLayout by id in the given view and stores it on the holder, and unbind nulls it again. A
 * second unbind throws IllegalStateException because the target reference is cleared first.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalProcessViewHolder_ViewBinding implements Unbinder {
  private ApprovalProcessViewHolder target;

  @UiThread
  public ApprovalProcessViewHolder_ViewBinding(ApprovalProcessViewHolder target, View source) {
    this.target = target;

    target.mLayoutApprovalProccess = Utils.findRequiredViewAsType(source, R.id.layout_approval_proccess, "field 'mLayoutApprovalProccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalProcessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutApprovalProccess = null;
  }
}
