/*
 * Binds InsidePurchaseViewHolder's eight view fields from the item root by id. Seven are typed
 * TextView or LinearLayout lookups, and the large divider is a plain View. A missing id or wrong
 * view type makes the constructor throw, so the holder's layout must contain every one of these
 * ids. Unbind releases the target first and then nulls each field; it can succeed only once.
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

public class InsidePurchaseViewHolder_ViewBinding implements Unbinder {
  private InsidePurchaseViewHolder target;

  @UiThread
  public InsidePurchaseViewHolder_ViewBinding(InsidePurchaseViewHolder target, View source) {
    this.target = target;

    target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'mTvContractId'", TextView.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mTvSigningPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_signing_personnel, "field 'mTvSigningPersonnel'", TextView.class);
    target.mTvSigningTime = Utils.findRequiredViewAsType(source, R.id.tv_signing_time, "field 'mTvSigningTime'", TextView.class);
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    // The house-number field is bound to the tv_label_name id, so the layout must keep that id for
    // the house or order number to appear.
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvHouseNumber'", TextView.class);
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsidePurchaseViewHolder target = this.target;
    // A null target means unbind already ran, and the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContractId = null;
    target.mTvBuyer = null;
    target.mTvSigningPersonnel = null;
    target.mTvSigningTime = null;
    target.mContainerLabel = null;
    target.mDividerLarge = null;
    target.mTvHouseNumber = null;
    target.mTvApprovalStatus = null;
  }
}
