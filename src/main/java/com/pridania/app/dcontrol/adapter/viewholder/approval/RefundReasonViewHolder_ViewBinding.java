/*
 * Connects RefundReasonViewHolder's reason text field to its view and clears that reference on
 * unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundReasonViewHolder_ViewBinding implements Unbinder {
  private RefundReasonViewHolder target;

  @UiThread
  public RefundReasonViewHolder_ViewBinding(RefundReasonViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the layout lacks tv_refund_reason or that view is not
    // a TextView.
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RefundReasonViewHolder target = this.target;
    // Clearing target before the field makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRefundReason = null;
  }
}
