/*
 * Binds mTvRole for MajordomoStaffViewHolder after the parent binding has run. unbind nulls it and
 * then delegates upward.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class MajordomoStaffViewHolder_ViewBinding extends SearchExpandableViewHolder_ViewBinding {
  private MajordomoStaffViewHolder target;

  @UiThread
  public MajordomoStaffViewHolder_ViewBinding(MajordomoStaffViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Fails fast when tv_role is missing from the layout or is the wrong view type.
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
  }

  @Override
  public void unbind() {
    MajordomoStaffViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is nulled, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.mTvRole = null;

    super.unbind();
  }
}
