/*
 * Connects NewToVisitsActivity to its layout: each annotated field is looked up by id in the
 * source view and cast to its declared type. The filter button also gets a click listener that
 * calls onViewClicked. unbind clears the fields and that listener, and a second unbind throws.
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

public class NewToVisitsActivity_ViewBinding implements Unbinder {
  private NewToVisitsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View btnFilterView;

  @UiThread
  public NewToVisitsActivity_ViewBinding(NewToVisitsActivity target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewToVisitsActivity_ViewBinding(final NewToVisitsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // changes surface here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTodayNewVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_new_visit, "field 'mTvTodayNewVisit'", TextView.class);
    target.mTvTodayRepeatVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_repeat_visit, "field 'mTvTodayRepeatVisit'", TextView.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onViewClicked'");
    target.mBtnFilter = Utils.castView(view, R.id.btn_filter, "field 'mBtnFilter'", Button.class);
    btnFilterView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so one tap
    // shows the dialog once.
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
    NewToVisitsActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTvTodayNewVisit = null;
    target.mTvTodayRepeatVisit = null;
    target.mTabDate = null;
    target.mBtnFilter = null;

    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
