/*
 * Connects CumulativeVisitsFragment's chart field to the column_chart view, and Utils fails if
 * that view is missing or has another type. unbind nulls the field again.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class CumulativeVisitsFragment_ViewBinding implements Unbinder {
  private CumulativeVisitsFragment target;

  @UiThread
  public CumulativeVisitsFragment_ViewBinding(CumulativeVisitsFragment target, View source) {
    this.target = target;

    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'mColumnChart'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeVisitsFragment target = this.target;
    // A second unbind throws because the target reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnChart = null;
  }
}
