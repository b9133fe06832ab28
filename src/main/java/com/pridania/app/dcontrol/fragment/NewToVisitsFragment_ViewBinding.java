/*
 * Connects the four view fields of NewToVisitsFragment to their layout views. Each lookup is
 * required and checked against the expected class. unbind nulls those fields so the fragment keeps
 * no views after teardown.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.DefinedColumnChartView;

import lecho.lib.hellocharts.view.ColumnChartView;

public class NewToVisitsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private NewToVisitsFragment target;

  @UiThread
  public NewToVisitsFragment_ViewBinding(NewToVisitsFragment target, View source) {
    this.target = target;

    target.mCcvNewRepeatVisit = Utils.findRequiredViewAsType(source, R.id.ccv_new_repeat_visit,
        "field 'mCcvNewRepeatVisit'", ColumnChartView.class);
    target.mTvToVisitsDate = Utils.findRequiredViewAsType(source, R.id.tv_to_visits_date,
        "field 'mTvToVisitsDate'", TextView.class);
    target.mDcvChannelVisit = Utils.findRequiredViewAsType(source, R.id.dcv_channel_visit,
        "field 'mDcvChannelVisit'", DefinedColumnChartView.class);
    target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewToVisitsFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCcvNewRepeatVisit = null;
    target.mTvToVisitsDate = null;
    target.mDcvChannelVisit = null;
    target.mRvLegend = null;
  }
}
