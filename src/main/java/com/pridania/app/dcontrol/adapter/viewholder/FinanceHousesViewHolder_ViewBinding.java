/*
 * Binds the four views shared by every finance row into the holder: the status icon, the status
 * text, the large divider and the label. It clears them again on unbind. Each subclass binding
 * calls this constructor first and this unbind last.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class FinanceHousesViewHolder_ViewBinding implements Unbinder {
  private FinanceHousesViewHolder target;

  @UiThread
  public FinanceHousesViewHolder_ViewBinding(FinanceHousesViewHolder target, View source) {
    this.target = target;

    target.mIvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field 'mIvApprovalStatus'", AppCompatImageView.class);
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvHouseTypeName = Utils.findRequiredViewAsType(source, R.id.label, "field 'mTvHouseTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceHousesViewHolder target = this.target;
    // A repeated unbind throws; the null target is the only record that clearing has already
    // happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvApprovalStatus = null;
    target.mTvApprovalStatus = null;
    target.mDividerLarge = null;
    target.mTvHouseTypeName = null;
  }
}
