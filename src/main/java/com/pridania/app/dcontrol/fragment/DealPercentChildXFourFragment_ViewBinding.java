/*
 * Binds the seven views used by DealPercentChildXFourFragment into its fields and releases them
 * again. The constructor fetches each view from the given root by id, checked against its expected
 * type. unbind drops the fragment reference and nulls those fields, after which refresh sees
 * loadPromptView as null and only stores incoming data.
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
import com.pridania.app.dcontrol.widget.LoadPromptView;

import lecho.lib.hellocharts.view.PieChartView;

public class DealPercentChildXFourFragment_ViewBinding implements Unbinder {
  private DealPercentChildXFourFragment target;

  @UiThread
  public DealPercentChildXFourFragment_ViewBinding(DealPercentChildXFourFragment target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The pie chart comes from the hellocharts library. The type check makes a layout that puts
    // any other view under pie_chart fail at this point.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.rvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'rvExplain'", RecyclerView.class);
    target.mtexttip = Utils.findRequiredViewAsType(source, R.id.tv_mTip, "field 'mtexttip'", TextView.class);
    target.loadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'loadPromptView'", LoadPromptView.class);
    target.tvNameAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis, "field 'tvNameAnalysis'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealPercentChildXFourFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.pieChart = null;
    target.rvExplain = null;
    target.mtexttip = null;
    target.loadPromptView = null;
    target.tvNameAnalysis = null;
    target.totalNum = null;
  }
}
