/*
 * Connects NewVisitActivity to its layout by looking up each field's view by id and casting it to
 * the declared type. The filter button is routed to onViewClicked through a debouncing listener.
 * unbind nulls the fields, detaches that listener, and refuses to run twice.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewVisitActivity_ViewBinding implements Unbinder {
  private NewVisitActivity target;

  /**
   * Stored so unbind can remove the click listener it set.
   */
  private View btnFilterView;

  @UiThread
  public NewVisitActivity_ViewBinding(NewVisitActivity target) {
    // Uses the window decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVisitActivity_ViewBinding(final NewVisitActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // Each required lookup throws if the layout lacks the id or the view is not a TextView.
    target.mTvTodayNewVisitC = Utils.findRequiredViewAsType(source, R.id.tv_today_new_visit_c, "field 'mTvTodayNewVisitC'", TextView.class);
    target.mTvTodayNewVisitD = Utils.findRequiredViewAsType(source, R.id.tv_today_new_visit_d, "field 'mTvTodayNewVisitD'", TextView.class);
    target.mTvTodayNewVisitUndefined = Utils.findRequiredViewAsType(source, R.id.tv_today_new_visit_undefined, "field 'mTvTodayNewVisitUndefined'", TextView.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
    // One lookup serves both the field and the click binding; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onViewClicked'");
    target.mBtnFilter = Utils.castView(view, R.id.btn_filter, "field 'mBtnFilter'", Button.class);
    btnFilterView = view;
    // Rapid repeated taps are collapsed, so the selected fragment's filter runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTvTodayNewVisitC = null;
    target.mTvTodayNewVisitD = null;
    target.mTvTodayNewVisitUndefined = null;
    target.mTabDate = null;
    target.mBtnFilter = null;

    // Detaching the listener stops clicks from reaching a target whose fields are now null.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
