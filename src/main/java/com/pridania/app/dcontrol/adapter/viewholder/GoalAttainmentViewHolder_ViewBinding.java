/*
 * Binds a GoalAttainmentViewHolder's name label and column chart to the views with matching ids
 * under the given root, and releases them again on unbind. The constructor must run before unbind.
 * Unbind can succeed only once per binding: a second call throws because the stored target is
 * already null.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class GoalAttainmentViewHolder_ViewBinding implements Unbinder {
  private GoalAttainmentViewHolder target;

  @UiThread
  public GoalAttainmentViewHolder_ViewBinding(GoalAttainmentViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'mColumnChart'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalAttainmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mColumnChart = null;
  }
}
