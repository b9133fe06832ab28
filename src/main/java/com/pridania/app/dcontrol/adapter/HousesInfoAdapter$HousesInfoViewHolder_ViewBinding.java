/*
 * Binds the houses-info holder to its layout. The base binding attaches its shared views first,
 * then six text views are found by id: house number, floor area, and the list and bottom prices.
 * unbind clears these six fields before the base unbind clears the rest, and it refuses a second
 * call.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseHousesInfoViewHolder_ViewBinding;

public class HousesInfoAdapter$HousesInfoViewHolder_ViewBinding extends BaseHousesInfoViewHolder_ViewBinding {
  private HousesInfoAdapter.HousesInfoViewHolder target;

  @UiThread
  public HousesInfoAdapter$HousesInfoViewHolder_ViewBinding(HousesInfoAdapter.HousesInfoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id throws IllegalStateException that names the quoted field, so binding fails at
    // once instead of leaving a null view for the bind step.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mTvFloorArea = Utils.findRequiredViewAsType(source, R.id.tv_floor_area, "field 'mTvFloorArea'", TextView.class);
    target.mTvTableUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_unit_price, "field 'mTvTableUnitPrice'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_unit_price, "field 'mTvBottomUnitPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HousesInfoAdapter.HousesInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes a repeated unbind fail at the check
    // above instead of touching a released holder.
    this.target = null;

    target.mTvHouseNumber = null;
    target.mTvFloorArea = null;
    target.mTvTableUnitPrice = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomUnitPrice = null;
    target.mTvBottomTotalPrice = null;

    super.unbind();
  }
}
