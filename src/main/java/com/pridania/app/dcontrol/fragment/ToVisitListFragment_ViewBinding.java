/*
 * Binds ToVisitListFragment's single TabLayout field by id in the constructor and clears it in
 * unbind, which throws IllegalStateException if it is called again.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ToVisitListFragment_ViewBinding implements Unbinder {
  private ToVisitListFragment target;

  @UiThread
  public ToVisitListFragment_ViewBinding(ToVisitListFragment target, View source) {
    this.target = target;

    // Throws if R.id.tab_custom is missing from the source view or is not a TabLayout.
    target.mTabCustom = Utils.findRequiredViewAsType(source, R.id.tab_custom, "field 'mTabCustom'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToVisitListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabCustom = null;
  }
}
