/*
 * Binds the count TextView, date TabLayout and filter Button of a TakeVisitActivity by resource id
 * and routes filter clicks to onViewClicked; unbind nulls the fields and removes that click
 * listener.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class TakeVisitActivity_ViewBinding implements Unbinder {
  private TakeVisitActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View btnFilterView;

  @UiThread
  public TakeVisitActivity_ViewBinding(TakeVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeVisitActivity_ViewBinding(final TakeVisitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTakeVisitNumber = Utils.findRequiredViewAsType(source, R.id.tv_take_visit_number, "field 'mTvTakeVisitNumber'", TextView.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
    // Found as a plain View first because it serves both the mBtnFilter field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onViewClicked'");
    target.mBtnFilter = Utils.castView(view, R.id.btn_filter, "field 'mBtnFilter'", Button.class);
    btnFilterView = view;
    // Debouncing ignores a second click arriving before the first is handled, so one tap runs one
    // filter.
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
    TakeVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTakeVisitNumber = null;
    target.mTabDate = null;
    target.mBtnFilter = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
