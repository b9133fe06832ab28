/*
 * Binds and releases the views of a BaseOriginalCardNormalViewHolder for Butter Knife. The
 * constructor looks up each required view in the source layout by id and stores it in the matching
 * holder field, and unbind clears the same fields. The target reference doubles as the bound
 * state, so unbind may run once per binding and a second call throws.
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

public class OriginalCardRefundViewHolder$BaseOriginalCardNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OriginalCardRefundViewHolder.BaseOriginalCardNormalViewHolder target;

  @UiThread
  public OriginalCardRefundViewHolder$BaseOriginalCardNormalViewHolder_ViewBinding(OriginalCardRefundViewHolder.BaseOriginalCardNormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view has another type, so the layout must contain all nine views.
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
    OriginalCardRefundViewHolder.BaseOriginalCardNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    // Nulling the fields stops the holder from referencing the views after unbinding.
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
