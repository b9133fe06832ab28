/*
 * Wires every view field of a DealAchievementViewHolder to its view in the item layout, and later
 * clears them. The constructor resolves each field from the source view by resource id. Typed
 * lookups check the view's class, and the ButterKnife helper throws with the quoted field name
 * when an id is missing. unbind() nulls the same set of fields and refuses to run twice.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealAchievementViewHolder_ViewBinding implements Unbinder {
  private DealAchievementViewHolder target;

  /**
   * This must run on the UI thread and after the item layout is inflated into source, because all
   * the lookups search that view tree.
   */
  @UiThread
  public DealAchievementViewHolder_ViewBinding(DealAchievementViewHolder target, View source) {
    this.target = target;

    // Every @BindView field of the holder needs a matching line here and in unbind(). A field left
    // out stays null, and onBindDatas would then fail on it.
    target.mTvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'mTvDealTime'", TextView.class);
    target.mTvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'mTvDealType'", TextView.class);
    target.mTvHosueType = Utils.findRequiredViewAsType(source, R.id.tv_hosue_type, "field 'mTvHosueType'", TextView.class);
    target.mTvDealHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_house_number, "field 'mTvDealHouseNumber'", TextView.class);
    target.mLayoutBuyer = Utils.findRequiredViewAsType(source, R.id.layout_buyer, "field 'mLayoutBuyer'", LinearLayout.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvInvalidReason = Utils.findRequiredViewAsType(source, R.id.tv_invalid_reason, "field 'mTvInvalidReason'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvChannelAscription = Utils.findRequiredViewAsType(source, R.id.tv_channel_ascription, "field 'mTvChannelAscription'", TextView.class);
    // The large divider and the section label are looked up as plain View with no type check,
    // matching their declared field types.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'mTvInvalid'", TextView.class);
    target.mTvPurchaseChannel = Utils.findRequiredViewAsType(source, R.id.tv_purchase_channel, "field 'mTvPurchaseChannel'", TextView.class);
    target.mTvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'mTvDistributor'", TextView.class);
    // The purchase-record button is checked as an AppCompatButton, so the layout must use that
    // class or a subclass of it.
    target.mBtnPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.btn_purchase_record, "field 'mBtnPurchaseRecord'", AppCompatButton.class);
    target.mLayoutRemarks = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'mLayoutRemarks'", LinearLayout.class);
    target.mLayoutInvalidReason = Utils.findRequiredViewAsType(source, R.id.layout_invalid_reason, "field 'mLayoutInvalidReason'", LinearLayout.class);
    target.mTvDealAchievementLabel = Utils.findRequiredView(source, R.id.tv_deal_achievement_label, "field 'mTvDealAchievementLabel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAchievementViewHolder target = this.target;
    // A null target means unbind() already ran, so repeated calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder.
    this.target = null;

    // Nulling the fields lets the holder's views be collected even if the holder itself is still
    // referenced.
    target.mTvDealTime = null;
    target.mTvDealType = null;
    target.mTvHosueType = null;
    target.mTvDealHouseNumber = null;
    target.mLayoutBuyer = null;
    target.mTvRemarks = null;
    target.mTvInvalidReason = null;
    target.mTvPropertyConsultant = null;
    target.mTvChannelAscription = null;
    target.mDividerLarge = null;
    target.mTvInvalid = null;
    target.mTvPurchaseChannel = null;
    target.mTvDistributor = null;
    target.mBtnPurchaseRecord = null;
    target.mLayoutRemarks = null;
    target.mLayoutInvalidReason = null;
    target.mTvDealAchievementLabel = null;
  }
}
