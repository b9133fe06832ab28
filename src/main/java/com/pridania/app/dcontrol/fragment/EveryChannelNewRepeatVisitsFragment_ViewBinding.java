/*
 * Butter Knife binding for EveryChannelNewRepeatVisitsFragment. The constructor looks up the
 * horizontal column chart and assigns it to the fragment, and unbind clears the field.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

public class EveryChannelNewRepeatVisitsFragment_ViewBinding implements Unbinder {
  private EveryChannelNewRepeatVisitsFragment target;

  @UiThread
  public EveryChannelNewRepeatVisitsFragment_ViewBinding(EveryChannelNewRepeatVisitsFragment target, View source) {
    this.target = target;

    // Fails if R.id.layout_column_chart is absent from the layout or is not a
    // HorizontalColumnChart.
    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.layout_column_chart, "field 'mColumnChart'", HorizontalColumnChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryChannelNewRepeatVisitsFragment target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnChart = null;
  }
}
