/*
 * Connects RefundEnclosureViewHolder's enclosure container and reason text to their views, and
 * releases both references again on unbind.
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

public class RefundEnclosureViewHolder_ViewBinding implements Unbinder {
  private RefundEnclosureViewHolder target;

  @UiThread
  public RefundEnclosureViewHolder_ViewBinding(RefundEnclosureViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested type, makes these lookups throw with
    // the quoted field name.
    target.mLayoutEnclosure = Utils.findRequiredViewAsType(source, R.id.layout_enclosure, "field 'mLayoutEnclosure'", LinearLayout.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RefundEnclosureViewHolder target = this.target;
    // Nulling target first means a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEnclosure = null;
    target.mTvRefundReason = null;
  }
}
