/*
 * Binds BackPaymentStatisticsActivity's TabLayout field mTab to the view with id tab, found under
 * the window's decor view or a given root, and clears it again on unbind. findRequiredViewAsType
 * throws when that view is absent or not a TabLayout, and a second unbind throws because target is
 * already null.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BackPaymentStatisticsActivity_ViewBinding implements Unbinder {
  private BackPaymentStatisticsActivity target;

  @UiThread
  public BackPaymentStatisticsActivity_ViewBinding(BackPaymentStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPaymentStatisticsActivity_ViewBinding(BackPaymentStatisticsActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPaymentStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
  }
}
