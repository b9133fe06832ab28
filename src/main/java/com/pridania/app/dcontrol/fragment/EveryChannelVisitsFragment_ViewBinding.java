/*
 * Binds EveryChannelVisitsFragment's mColumnChart to the HorizontalColumnChart with id
 * layout_column_chart and sets it back to null on unbind; a missing or wrongly typed view fails at
 * bind time.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

public class EveryChannelVisitsFragment_ViewBinding implements Unbinder {
  private EveryChannelVisitsFragment target;

  @UiThread
  public EveryChannelVisitsFragment_ViewBinding(EveryChannelVisitsFragment target, View source) {
    this.target = target;

    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.layout_column_chart, "field 'mColumnChart'", HorizontalColumnChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryChannelVisitsFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnChart = null;
  }
}
