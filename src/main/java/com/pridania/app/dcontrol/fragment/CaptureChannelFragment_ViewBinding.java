/*
 * Connects CaptureChannelFragment's chart field to the layout_column_chart view, and Utils fails
 * if that view is missing or has another type. unbind clears the field again.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

public class CaptureChannelFragment_ViewBinding implements Unbinder {
  private CaptureChannelFragment target;

  @UiThread
  public CaptureChannelFragment_ViewBinding(CaptureChannelFragment target, View source) {
    this.target = target;

    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.layout_column_chart, "field 'mColumnChart'", HorizontalColumnChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureChannelFragment target = this.target;
    // A second unbind throws because the target reference is already cleared; after the first call
    // the fragment's chart field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnChart = null;
  }
}
