/*
 * Binds the time button, channel name label and column chart of a ChannelVisitsActivity into its
 * fields. A tap on the time button is forwarded to onViewClicked with the tapped view. unbind
 * clears the fields and detaches the listener. It must be called exactly once, because a second
 * call throws.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

public class ChannelVisitsActivity_ViewBinding implements Unbinder {
  private ChannelVisitsActivity target;

  /**
   * Holds the time button so unbind can still remove its listener after mTvTime has been cleared.
   */
  private View view2131296425;

  @UiThread
  public ChannelVisitsActivity_ViewBinding(ChannelVisitsActivity target) {
    // Without a given root view, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelVisitsActivity_ViewBinding(final ChannelVisitsActivity target, View source) {
    this.target = target;

    View view;
    // The btn_time view is found once and used both as the mTvTime field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.btn_time, "field 'mTvTime'", TextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the activity's switch on its id can pick the action.
        target.onViewClicked(p0);
      }
    });
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'mTvChannelName'", TextView.class);
    target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.layout_column_chart, "field 'mColumnChart'", HorizontalColumnChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelVisitsActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvChannelName = null;
    target.mColumnChart = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
