/*
 * Binds LoanCalculatorActivity's tab layout field from its layout and nulls it in unbind. The
 * constructor that takes only the activity searches the window's decor view.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class LoanCalculatorActivity_ViewBinding implements Unbinder {
  private LoanCalculatorActivity target;

  @UiThread
  public LoanCalculatorActivity_ViewBinding(LoanCalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanCalculatorActivity_ViewBinding(LoanCalculatorActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the tab layout id is missing or the view is not a TabLayout.
    target.mTabLendersType = Utils.findRequiredViewAsType(source, R.id.tab_lenders_type, "field 'mTabLendersType'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanCalculatorActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLendersType = null;
  }
}
