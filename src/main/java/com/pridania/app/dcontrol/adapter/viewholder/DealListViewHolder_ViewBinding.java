/*
 * Connects a DealListViewHolder's fields to views in its row and later releases them. The
 * constructor looks up each id in the given view and assigns it to the matching field, and unbind
 * clears them all. ButterKnife.bind in the holder is what creates this object.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealListViewHolder_ViewBinding implements Unbinder {
  private DealListViewHolder target;

  @UiThread
  public DealListViewHolder_ViewBinding(DealListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or, for the typed form, if the
    // view is not of the given class. The quoted field name goes into that error message.
    target.mTvDealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_price, "field 'mTvDealTotalPrice'", TextView.class);
    target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'mTvContractId'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvSigningPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_signing_personnel, "field 'mTvSigningPersonnel'", TextView.class);
    target.mTvSigningTime = Utils.findRequiredViewAsType(source, R.id.tv_signing_time, "field 'mTvSigningTime'", TextView.class);
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    // The divider is kept as a plain View, so no type cast is done.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvHouseNumber'", TextView.class);
    target.mTvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'mTvApprovalStatus'", TextView.class);
    target.mBtnConvert = Utils.findRequiredViewAsType(source, R.id.btn_convert, "field 'mBtnConvert'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealListViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call fails with the exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mTvDealTotalPrice = null;
    target.mTvContractId = null;
    target.mTvCustomName = null;
    target.mTvPropertyConsultant = null;
    target.mTvSigningPersonnel = null;
    target.mTvSigningTime = null;
    target.mContainerLabel = null;
    target.mDividerLarge = null;
    target.mTvHouseNumber = null;
    target.mTvApprovalStatus = null;
    target.mBtnConvert = null;
  }
}
