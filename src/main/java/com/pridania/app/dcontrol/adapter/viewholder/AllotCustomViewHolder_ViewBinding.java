/*
 * Butter Knife binding that finds the three allot-row views in the inflated item and stores them
 * in the holder's fields; unbind later clears those fields.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.CircleImageView;

public class AllotCustomViewHolder_ViewBinding implements Unbinder {
  private AllotCustomViewHolder target;

  @UiThread
  public AllotCustomViewHolder_ViewBinding(AllotCustomViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the layout or the view is not of the
    // requested class, and the message names the field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", AppCompatCheckBox.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotCustomViewHolder target = this.target;
    // Unbind can succeed only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mRadioButton = null;
    target.mTvName = null;
  }
}
