/*
 * Butter Knife binding for DealStatesNewFragment. The constructor binds the tab layout field and
 * fails if the id is missing or the view is not a TabLayout. unbind clears the field and throws if
 * it is called twice.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealStatesNewFragment_ViewBinding implements Unbinder {
  private DealStatesNewFragment target;

  @UiThread
  public DealStatesNewFragment_ViewBinding(DealStatesNewFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealStatesNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
