/*
 * Binds RankingActivity's three views. btn_time is stored as mTvTime and its clicks go to
 * onViewClicked, while btn_channel_name and tab are only looked up and cast. unbind nulls the
 * fields and removes the click listener kept in timeView.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View timeView;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTvTime' and method 'onViewClicked'");
    // Cast to TextView to match mTvTime's declared type; a view of another type throws.
    target.mTvTime = Utils.castView(view, R.id.btn_time, "field 'mTvTime'", TextView.class);
    // Kept so that unbind can remove the listener after the activity field is nulled.
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnChannelName = Utils.findRequiredViewAsType(source, R.id.btn_channel_name, "field 'mBtnChannelName'", AppCompatButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mBtnChannelName = null;
    target.mTabLayout = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
