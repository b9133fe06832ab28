/*
 * Looks up the seven required views of a CounselorAllotCustomViewHolder row in the source view and
 * writes them into the holder's fields, and on unbind sets each field back to null. The ImageView
 * and TextView fields are checked against their types; the others are kept as plain View.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CounselorAllotCustomViewHolder_ViewBinding implements Unbinder {
  private CounselorAllotCustomViewHolder target;

  @UiThread
  public CounselorAllotCustomViewHolder_ViewBinding(CounselorAllotCustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, and the quoted field name appears
    // in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredView(source, R.id.tv_role, "field 'mTvRole'");
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mTvCurrentCounselor = Utils.findRequiredView(source, R.id.tv_current_counselor, "field 'mTvCurrentCounselor'");
    target.mIvArrows = Utils.findRequiredView(source, R.id.iv_arrows, "field 'mIvArrows'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorAllotCustomViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind reaches this throw rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRole = null;
    target.mDivider = null;
    target.mLayoutContent = null;
    target.mTvCurrentCounselor = null;
    target.mIvArrows = null;
  }
}
