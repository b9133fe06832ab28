/*
 * Attaches the IdentifyStaffViewHolder fields for the name button, the index label and the bottom
 * divider to views found by id under the root. The divider is looked up as a plain View with no
 * type check. Unbind clears the target and those fields, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class IdentifyStaffViewHolder_ViewBinding implements Unbinder {
  private IdentifyStaffViewHolder target;

  @UiThread
  public IdentifyStaffViewHolder_ViewBinding(IdentifyStaffViewHolder target, View source) {
    this.target = target;

    target.ibName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'ibName'", ItemButton.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvIndex'", TextView.class);
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyStaffViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibName = null;
    target.tvIndex = null;
    target.dividerBottom = null;
  }
}
