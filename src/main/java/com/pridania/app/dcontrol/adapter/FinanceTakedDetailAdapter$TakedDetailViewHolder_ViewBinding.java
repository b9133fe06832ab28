/*
 * Butter Knife view binding for the amount row holder of the collection detail list. The
 * constructor finds six views by id in the row's inflated layout and stores them in the holder's
 * fields. unbind clears those fields again and can run only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class FinanceTakedDetailAdapter$TakedDetailViewHolder_ViewBinding implements Unbinder {
  private FinanceTakedDetailAdapter.TakedDetailViewHolder target;

  @UiThread
  public FinanceTakedDetailAdapter$TakedDetailViewHolder_ViewBinding(
      FinanceTakedDetailAdapter.TakedDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mPvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'mPvDataPhoto'", PicturesView.class);
    target.mPvReceipt = Utils.findRequiredViewAsType(source, R.id.pv_receipt, "field 'mPvReceipt'", PicturesView.class);
    target.mPvPosTicket = Utils.findRequiredViewAsType(source, R.id.pv_pos_ticket, "field 'mPvPosTicket'", PicturesView.class);
    target.mLayoutBankCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_number, "field 'mLayoutBankCardNumber'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceTakedDetailAdapter.TakedDetailViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAmount = null;
    target.mPvDataPhoto = null;
    target.mPvReceipt = null;
    target.mPvPosTicket = null;
    target.mLayoutBankCardNumber = null;
  }
}
