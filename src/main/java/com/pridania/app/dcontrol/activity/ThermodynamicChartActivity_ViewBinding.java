/*
 * Connects ThermodynamicChartActivity's mTabLayout to the view with id tab and lets it be released
 * again.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ThermodynamicChartActivity_ViewBinding implements Unbinder {
  private ThermodynamicChartActivity target;

  @UiThread
  public ThermodynamicChartActivity_ViewBinding(ThermodynamicChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermodynamicChartActivity_ViewBinding(ThermodynamicChartActivity target, View source) {
    this.target = target;

    // Throws if no view with that id exists under source, or if that view is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermodynamicChartActivity target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
