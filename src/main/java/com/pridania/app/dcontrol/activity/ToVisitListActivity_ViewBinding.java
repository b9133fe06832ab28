/*
 * Binds ToVisitListActivity's time button and tab layout to its fields and routes button clicks to
 * onViewCliced. unbind clears those fields and the click listener, and may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ToVisitListActivity_ViewBinding implements Unbinder {
  private ToVisitListActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnTimeView;

  @UiThread
  public ToVisitListActivity_ViewBinding(ToVisitListActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToVisitListActivity_ViewBinding(final ToVisitListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so a layout without
    // btn_time cannot be bound.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewCliced'");
    target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", Button.class);
    btnTimeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliced(p0);
      }
    });
    target.mTabVisitMethod = Utils.findRequiredViewAsType(source, R.id.tab_visit_method, "field 'mTabVisitMethod'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToVisitListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTime = null;
    target.mTabVisitMethod = null;

    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
