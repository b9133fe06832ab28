/*
 * Finds each view of a house cell inside the source view and stores it in the matching field of a
 * HousesAdapter.ContentViewHolder; unbind later nulls those same fields. The target field links
 * the two steps: the constructor sets it and unbind clears it first, so each binding can be
 * released only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class HousesAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private HousesAdapter.ContentViewHolder target;

  @UiThread
  public HousesAdapter$ContentViewHolder_ViewBinding(HousesAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if its id is not in the inflated layout. The optional lookups for
    // low amount, low type and low-unit layout leave their field null instead, which is why
    // HousesAdapter null-checks those views before use.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvUnitAmount = Utils.findRequiredViewAsType(source, R.id.tv_unit_amount, "field 'mTvUnitAmount'", TextView.class);
    target.mTvLowAmount = Utils.findOptionalViewAsType(source, R.id.tv_low_amount, "field 'mTvLowAmount'", TextView.class);
    target.mTvUnitType = Utils.findRequiredViewAsType(source, R.id.tv_unit_type, "field 'mTvUnitType'", TextView.class);
    target.mTvLowType = Utils.findOptionalViewAsType(source, R.id.tv_low_type, "field 'mTvLowType'", TextView.class);
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutLowUnit = Utils.findOptionalViewAsType(source, R.id.layout_low_unit, "field 'mLayoutLowUnit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesAdapter.ContentViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHouseNumber = null;
    target.mTvUnitAmount = null;
    target.mTvLowAmount = null;
    target.mTvUnitType = null;
    target.mTvLowType = null;
    target.mLayoutContent = null;
    target.mLayoutLowUnit = null;
  }
}
