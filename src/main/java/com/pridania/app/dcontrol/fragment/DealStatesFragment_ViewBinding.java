/*
 * Butter Knife binding for DealStatesFragment. The constructor fills the chart, compare line,
 * legend list, scroll view and time button fields from the inflated layout. unbind sets them back
 * to null so the fragment no longer holds the views.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.LineChartView;

public class DealStatesFragment_ViewBinding implements Unbinder {
  private DealStatesFragment target;

  @UiThread
  public DealStatesFragment_ViewBinding(DealStatesFragment target, View source) {
    this.target = target;

    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChartView'", LineChartView.class);
    // The compare line is bound with findRequiredView, with no type check, since the field is a
    // plain View.
    target.mCompareLine = Utils.findRequiredView(source, R.id.compare_line, "field 'mCompareLine'");
    target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.btnTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btnTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealStatesFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartView = null;
    target.mCompareLine = null;
    target.mRvLegend = null;
    target.mScrollView = null;
    target.btnTime = null;
  }
}
