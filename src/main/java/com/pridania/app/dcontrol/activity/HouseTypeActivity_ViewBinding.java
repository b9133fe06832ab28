/*
 * Binds HouseTypeActivity's house type list by id under a root view into its field and nulls it on
 * unbind. The target is cleared on the first unbind, so a second call throws.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class HouseTypeActivity_ViewBinding implements Unbinder {
  private HouseTypeActivity target;

  @UiThread
  public HouseTypeActivity_ViewBinding(HouseTypeActivity target) {
    // Searches from the window's decor view, so the list id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTypeActivity_ViewBinding(HouseTypeActivity target, View source) {
    this.target = target;

    target.mRvHouseType = Utils.findRequiredViewAsType(source, R.id.rv_house_type, "field 'mRvHouseType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHouseType = null;
  }
}
