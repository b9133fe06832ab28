/*
 * Binds and releases the views of a BaseOriginalCardNormalViewHolder. The constructor looks up
 * each required view in the inflated item view by its id and stores it in the matching holder
 * field, and unbind() clears those fields again. The two calls must come in that order, and unbind
 * may run only once per binding object, since a second call finds target already null and throws.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

public class FinanceRefundDetailViewHolder$BaseOriginalCardNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null marks the bindings
   * as gone.
   */
  private FinanceRefundDetailViewHolder.BaseOriginalCardNormalViewHolder target;

  @UiThread
  public FinanceRefundDetailViewHolder$BaseOriginalCardNormalViewHolder_ViewBinding(FinanceRefundDetailViewHolder.BaseOriginalCardNormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another class, so a
    // layout change that drops or retypes one of these views fails when the holder is built
    // instead of leaving a null field; the quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatCheckedTextView.class);
    target.mIbRefundAmount = Utils.findRequiredViewAsType(source, R.id.ib_refund_amount, "field 'mIbRefundAmount'", ItemButton.class);
    target.mIbRefundParty = Utils.findRequiredViewAsType(source, R.id.ib_refund_party, "field 'mIbRefundParty'", ItemButton.class);
    target.mIbRefundCardNumber = Utils.findRequiredViewAsType(source, R.id.ib_refund_card_number, "field 'mIbRefundCardNumber'", ItemButton.class);
    target.mIbAccountHolder = Utils.findRequiredViewAsType(source, R.id.ib_account_holder, "field 'mIbAccountHolder'", ItemButton.class);
    target.mIbCreateBank = Utils.findRequiredViewAsType(source, R.id.ib_create_bank, "field 'mIbCreateBank'", ItemButton.class);
    target.mPvReceipt = Utils.findRequiredViewAsType(source, R.id.pv_receipt, "field 'mPvReceipt'", PicturesView.class);
    target.mPvPosTicket = Utils.findRequiredViewAsType(source, R.id.pv_pos_ticket, "field 'mPvPosTicket'", PicturesView.class);
    target.mPvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'mPvDataPhoto'", PicturesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceRefundDetailViewHolder.BaseOriginalCardNormalViewHolder target = this.target;
    // A second unbind call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the holder.
    this.target = null;

    target.mTvTitle = null;
    target.mIbRefundAmount = null;
    target.mIbRefundParty = null;
    target.mIbRefundCardNumber = null;
    target.mIbAccountHolder = null;
    target.mIbCreateBank = null;
    target.mPvReceipt = null;
    target.mPvPosTicket = null;
    target.mPvDataPhoto = null;
  }
}
