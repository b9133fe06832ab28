/*
 * Finds the two divider views, the avatar image and the name text in a property-consultant row and
 * assigns them to the holder's fields. unbind nulls all four fields and the target, and a second
 * unbind throws.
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

public class PropertyConsultantViewHolder_ViewBinding implements Unbinder {
  private PropertyConsultantViewHolder target;

  @UiThread
  public PropertyConsultantViewHolder_ViewBinding(PropertyConsultantViewHolder target, View source) {
    this.target = target;

    // The dividers use findRequiredView without a type check, because their fields are plain View.
    // The avatar and name lookups also verify the ImageView and TextView types.
    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyConsultantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerTop = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mDividerBottom = null;
  }
}
