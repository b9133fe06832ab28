/*
 * Binds OrderEnclosureActivity's attachment container from a root view, by default the window's
 * decor view, and clears it again in unbind.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class OrderEnclosureActivity_ViewBinding implements Unbinder {
  private OrderEnclosureActivity target;

  @UiThread
  public OrderEnclosureActivity_ViewBinding(OrderEnclosureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEnclosureActivity_ViewBinding(OrderEnclosureActivity target, View source) {
    this.target = target;

    target.mLayoutEnclosure = Utils.findRequiredViewAsType(source, R.id.layout_enclosure, "field 'mLayoutEnclosure'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEnclosureActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEnclosure = null;

  }
}
