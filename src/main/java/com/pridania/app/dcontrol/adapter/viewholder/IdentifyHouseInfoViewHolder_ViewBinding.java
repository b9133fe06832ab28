/*
 * Connects an IdentifyHouseInfoViewHolder's identify-number button, house-row container and
 * choose-house button to the views with matching ids under the given root. Construction fails if
 * one of them is missing or of the wrong type. Unbind nulls those three fields and the stored
 * target, and calling it a second time throws IllegalStateException.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class IdentifyHouseInfoViewHolder_ViewBinding implements Unbinder {
  private IdentifyHouseInfoViewHolder target;

  @UiThread
  public IdentifyHouseInfoViewHolder_ViewBinding(IdentifyHouseInfoViewHolder target, View source) {
    this.target = target;

    target.mIbIdentifyNo = Utils.findRequiredViewAsType(source, R.id.ib_identify_no, "field 'mIbIdentifyNo'", ItemButton.class);
    target.mLayoutHouseNumber = Utils.findRequiredViewAsType(source, R.id.layout_house_number, "field 'mLayoutHouseNumber'", LinearLayout.class);
    target.mBtnChooseHouse = Utils.findRequiredViewAsType(source, R.id.btn_choose_house, "field 'mBtnChooseHouse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyHouseInfoViewHolder target = this.target;
    // The target is cleared before the fields, so any repeat call hits this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbIdentifyNo = null;
    target.mLayoutHouseNumber = null;
    target.mBtnChooseHouse = null;
  }
}
