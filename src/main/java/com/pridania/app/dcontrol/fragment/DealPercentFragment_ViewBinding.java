/*
 * Binds the tab bar of DealPercentFragment from its root view and releases it again. The lookup
 * throws if the tab id is missing or is not a TabLayout, and a second unbind also throws.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealPercentFragment_ViewBinding implements Unbinder {
  private DealPercentFragment target;

  @UiThread
  public DealPercentFragment_ViewBinding(DealPercentFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealPercentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
