/*
 * Binds the trend fragment's mLayoutTrend from the inflated view by id and releases it again;
 * Butter Knife's findRequiredViewAsType fails at bind time if the id is absent or the view is not
 * a LinearLayout.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class EveryChannelNewRepeatVisitsTrendFragment_ViewBinding implements Unbinder {
  private EveryChannelNewRepeatVisitsTrendFragment target;

  @UiThread
  public EveryChannelNewRepeatVisitsTrendFragment_ViewBinding(
      EveryChannelNewRepeatVisitsTrendFragment target, View source) {
    this.target = target;

    target.mLayoutTrend = Utils.findRequiredViewAsType(source, R.id.layout_trend, "field 'mLayoutTrend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryChannelNewRepeatVisitsTrendFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTrend = null;
  }
}
