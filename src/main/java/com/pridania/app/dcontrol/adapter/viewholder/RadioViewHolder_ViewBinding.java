/*
 * Binds a RadioViewHolder's radio button, name text and bottom divider to views of the source, and
 * clears them again in unbind, which throws if called a second time.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RadioViewHolder_ViewBinding implements Unbinder {
  private RadioViewHolder target;

  @UiThread
  public RadioViewHolder_ViewBinding(RadioViewHolder target, View source) {
    this.target = target;

    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", RadioButton.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
    // The divider is looked up as a plain View with no type check, unlike the two fields above.
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioViewHolder target = this.target;
    // A second unbind lands here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioButton = null;
    target.mTvName = null;
    target.mDividerBottom = null;
  }
}
