/*
 * Looks up the eight child views of an InvalidViewHolder row by resource id and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor must run before
 * the holder reads any of these fields, and unbind can succeed only once per instance.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class InvalidViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value here is what marks the bindings
   * as already cleared.
   */
  private InvalidViewHolder target;

  @UiThread
  public InvalidViewHolder_ViewBinding(InvalidViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with this id or the view is not of the
    // requested type, so a layout change that drops or retypes one of these views fails here
    // rather than at first use.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider is looked up as a plain View, so a view of any type with this id is accepted.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHouseNumber = null;
    target.mContainerLabel = null;
    target.mTvName = null;
    target.mTvPropertyConsultant = null;
    target.mTvCost = null;
    target.mTvApprovalStatus = null;
    target.mTvTime = null;
    target.mDividerLarge = null;
  }
}
