/*
 * Finds the floor and identify-number text views of a HousesAdapter.LeftViewHolder in its row
 * view. unbind clears the stored target and both fields, and throws if it is called a second time.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class HousesAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  private HousesAdapter.LeftViewHolder target;

  @UiThread
  public HousesAdapter$LeftViewHolder_ViewBinding(HousesAdapter.LeftViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so every left-column layout that LeftViewHolder can inflate must
    // contain both ids.
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mTvIdentifyNum = Utils.findRequiredViewAsType(source, R.id.tv_identify_num, "field 'mTvIdentifyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesAdapter.LeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFloor = null;
    target.mTvIdentifyNum = null;
  }
}
