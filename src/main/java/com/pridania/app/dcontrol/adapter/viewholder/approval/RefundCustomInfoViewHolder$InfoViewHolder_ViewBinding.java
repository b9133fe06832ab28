/*
 * Connects a customer row's view tree to the three text fields of
 * RefundCustomInfoViewHolder.InfoViewHolder, and detaches them again on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundCustomInfoViewHolder$InfoViewHolder_ViewBinding implements Unbinder {
  private RefundCustomInfoViewHolder.InfoViewHolder target;

  @UiThread
  public RefundCustomInfoViewHolder$InfoViewHolder_ViewBinding(RefundCustomInfoViewHolder.InfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not a TextView, so every customer row layout must contain all three ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCertificateInfo = Utils.findRequiredViewAsType(source, R.id.tv_certificate_info, "field 'mTvCertificateInfo'", TextView.class);
    target.mTvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'mTvPhone1'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RefundCustomInfoViewHolder.InfoViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of quietly
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCertificateInfo = null;
    target.mTvPhone1 = null;
  }
}
