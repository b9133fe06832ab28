/*
 * Looks up the four views EveryChannelVisitsTrendFragment needs, the line chart, the compare line,
 * the legend list and the scroll view, by id and assigns them to its fields; unbind sets all four
 * back to null. findRequiredViewAsType also checks each view's type and fails at bind time on a
 * mismatch.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.LineChartView;

public class EveryChannelVisitsTrendFragment_ViewBinding implements Unbinder {
  private EveryChannelVisitsTrendFragment target;

  @UiThread
  public EveryChannelVisitsTrendFragment_ViewBinding(EveryChannelVisitsTrendFragment target,
      View source) {
    this.target = target;

    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChartView'", LineChartView.class);
    // The compare line is kept as a plain View, so only its presence is checked, not its type.
    target.mCompareLine = Utils.findRequiredView(source, R.id.compare_line, "field 'mCompareLine'");
    target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryChannelVisitsTrendFragment target = this.target;
    // Throws on a second call, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartView = null;
    target.mCompareLine = null;
    target.mRvLegend = null;
    target.mScrollView = null;
  }
}
