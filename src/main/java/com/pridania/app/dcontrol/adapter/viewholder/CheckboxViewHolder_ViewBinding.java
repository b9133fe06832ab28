/*
 * Binds the views of a CheckboxViewHolder row. The constructor looks up three required child views
 * in the source view and stores them in the holder's fields, and unbind releases them. A binding
 * can be unbound only once; a second call throws.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CheckboxViewHolder_ViewBinding implements Unbinder {
  private CheckboxViewHolder target;

  @UiThread
  public CheckboxViewHolder_ViewBinding(CheckboxViewHolder target, View source) {
    this.target = target;

    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", AppCompatCheckBox.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so a repeated call
    // reaches this throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioButton = null;
    target.mTvName = null;
    target.mDividerBottom = null;
  }
}
