/*
 * Wires a CustomViewHolder's view fields to the views inside its item layout, and clears them
 * again when unbinding. The constructor looks up each view by id in the source view, and the
 * ButterKnife lookup fails if a view is missing or has the wrong type. unbind() clears the fields
 * and may run only once per binding.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CustomViewHolder_ViewBinding implements Unbinder {
  private CustomViewHolder target;

  @UiThread
  public CustomViewHolder_ViewBinding(CustomViewHolder target, View source) {
    this.target = target;

    // Each quoted field name appears in the error message if the lookup fails, so a layout change
    // that drops one of these ids breaks construction.
    target.mIbExtend = Utils.findRequiredViewAsType(source, R.id.ib_extend, "field 'mIbExtend'", ImageButton.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mLabelContainer'", ViewGroup.class);
    // The date container and bottom divider are plain View fields, so they are looked up without a
    // type check.
    target.mDateContainer = Utils.findRequiredView(source, R.id.ll_date_container, "field 'mDateContainer'");
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewHolder target = this.target;
    // The target reference doubles as the "still bound" flag, so a second unbind() throws instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbExtend = null;
    target.mLabelContainer = null;
    target.mDateContainer = null;
    target.mDividerBottom = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRemarks = null;
    target.mTvDate = null;
  }
}
