/*
 * Connects the radio row holder's button, name text and bottom divider to child views of a source
 * view at construction. unbind nulls them again. unbind empties target first, so any later unbind
 * call throws.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class PurchaseUseAdapter$RadioViewHolder_ViewBinding implements Unbinder {
  private PurchaseUseAdapter.RadioViewHolder target;

  @UiThread
  public PurchaseUseAdapter$RadioViewHolder_ViewBinding(PurchaseUseAdapter.RadioViewHolder target, View source) {
    this.target = target;

    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", RadioButton.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
    // The divider is only needed as a View, so it is looked up without a type argument.
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseUseAdapter.RadioViewHolder target = this.target;
    // This guard makes a repeated unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioButton = null;
    target.mTvName = null;
    target.mDividerBottom = null;
  }
}
