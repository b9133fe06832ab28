/*
 * Butter Knife view binding for the house type row holder. The constructor finds the image and
 * name views by id and stores them in the holder. unbind clears them and can run only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class HouseTypeAdapter$HouseTypeViewHolder_ViewBinding implements Unbinder {
  private HouseTypeAdapter.HouseTypeViewHolder target;

  @UiThread
  public HouseTypeAdapter$HouseTypeViewHolder_ViewBinding(
      HouseTypeAdapter.HouseTypeViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not an
    // AppCompatImageView.
    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvItem'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeAdapter.HouseTypeViewHolder target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItem = null;
    target.mTvName = null;
  }
}
