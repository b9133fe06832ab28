/*
 * Binds ManagerToVisitActivity's time and type views by id and sends clicks on both to
 * onViewClicked. DebouncingOnClickListener is used so rapid repeated clicks are suppressed. unbind
 * clears both fields and listeners, and it may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ManagerToVisitActivity_ViewBinding implements Unbinder {
  private ManagerToVisitActivity target;

  private View viewBtnTime;

  private View viewBtnToVisitType;

  @UiThread
  public ManagerToVisitActivity_ViewBinding(ManagerToVisitActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerToVisitActivity_ViewBinding(final ManagerToVisitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.btn_time, "field 'mTvTime'", TextView.class);
    // Kept so unbind can remove the listener later.
    viewBtnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_visit_type, "field 'mBtnToVisitType' and method 'onViewClicked'");
    target.mBtnToVisitType = Utils.castView(view, R.id.btn_to_visit_type, "field 'mBtnToVisitType'", Button.class);
    viewBtnToVisitType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerToVisitActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mBtnToVisitType = null;

    // Removing the listeners drops their references to the activity.
    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
    viewBtnToVisitType.setOnClickListener(null);
    viewBtnToVisitType = null;
  }
}
