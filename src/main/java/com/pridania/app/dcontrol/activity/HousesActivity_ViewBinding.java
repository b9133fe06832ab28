/*
 * Binds HousesActivity's tab layout by id under a root view into its field and nulls it on unbind.
 * Because the target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class HousesActivity_ViewBinding implements Unbinder {
  private HousesActivity target;

  @UiThread
  public HousesActivity_ViewBinding(HousesActivity target) {
    // Searches from the window's decor view, so the tab id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousesActivity_ViewBinding(HousesActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
