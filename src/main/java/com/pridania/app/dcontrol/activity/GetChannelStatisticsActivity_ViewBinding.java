/*
 * Binds a GetChannelStatisticsActivity to its layout. It looks up the time button, count label,
 * column chart and legend list under a root view, stores them in the activity's fields, and sends
 * debounced time-button clicks to onViewCliced. unbind clears these fields and the listener.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class GetChannelStatisticsActivity_ViewBinding implements Unbinder {
  private GetChannelStatisticsActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnTimeView;

  @UiThread
  public GetChannelStatisticsActivity_ViewBinding(GetChannelStatisticsActivity target) {
    // The window's decor view is the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetChannelStatisticsActivity_ViewBinding(final GetChannelStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The button is found once as a plain view and then cast, because the same view serves as both
    // a field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewCliced'");
    target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", AppCompatButton.class);
    btnTimeView = view;
    // The debouncing listener ignores repeated quick taps, so one quick burst opens the dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewCliced(clickedView);
      }
    });
    target.mTvSurveyCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_survey_custom_count, "field 'mTvSurveyCustomCount'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'mChartView'", ColumnChartView.class);
    target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetChannelStatisticsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTime = null;
    target.mTvSurveyCustomCount = null;
    target.mChartView = null;
    target.mRvLegend = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
