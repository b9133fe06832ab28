/*
 * Connects ToVisitActivity's chart and time button, and routes clicks on the time button to
 * onViewClicked.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ToVisitActivity_ViewBinding implements Unbinder {
  private ToVisitActivity target;

  private View btnTimeView;

  @UiThread
  public ToVisitActivity_ViewBinding(ToVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToVisitActivity_ViewBinding(final ToVisitActivity target, View source) {
    this.target = target;

    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'mColumnChart'", ColumnChartView.class);
    View view;
    // The same view serves as the mTvTime field and as the click source, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.btn_time, "field 'mTvTime'", TextView.class);
    btnTimeView = view;
    // DebouncingOnClickListener drops further clicks until the current click's frame has passed,
    // so a fast double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnChart = null;
    target.mTvTime = null;

    // The listener is removed so the view no longer calls into the released activity.
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
