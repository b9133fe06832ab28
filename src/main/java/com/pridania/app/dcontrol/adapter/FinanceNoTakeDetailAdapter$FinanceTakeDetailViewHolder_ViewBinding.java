/*
 * Fills the six view fields of FinanceNoTakeDetailAdapter's amount holder (title, amount button,
 * receipt, POS ticket and data photo pickers, bank card container) by id from the item view, and
 * nulls them again in unbind.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

public class FinanceNoTakeDetailAdapter$FinanceTakeDetailViewHolder_ViewBinding implements Unbinder {
  private FinanceNoTakeDetailAdapter.FinanceTakeDetailViewHolder target;

  @UiThread
  public FinanceNoTakeDetailAdapter$FinanceTakeDetailViewHolder_ViewBinding(
      FinanceNoTakeDetailAdapter.FinanceTakeDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class, so the holder's
    // layout item_finance_no_take_detail must contain all six.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatCheckedTextView.class);
    target.mIbTakeAmount = Utils.findRequiredViewAsType(source, R.id.ib_take_amount, "field 'mIbTakeAmount'", ItemButton.class);
    target.mPvReceipt = Utils.findRequiredViewAsType(source, R.id.pv_receipt, "field 'mPvReceipt'", PicturesView.class);
    target.mPvPosTicket = Utils.findRequiredViewAsType(source, R.id.pv_pos_ticket, "field 'mPvPosTicket'", PicturesView.class);
    target.mPvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'mPvDataPhoto'", PicturesView.class);
    // The bank card number row is held only as a ViewGroup, the container the adapter passes to
    // its bank helper.
    target.mLayoutBankCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_number, "field 'mLayoutBankCardNumber'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceNoTakeDetailAdapter.FinanceTakeDetailViewHolder target = this.target;
    // Only one unbind is allowed; the cleared target makes a repeat throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIbTakeAmount = null;
    target.mPvReceipt = null;
    target.mPvPosTicket = null;
    target.mPvDataPhoto = null;
    target.mLayoutBankCardNumber = null;
  }
}
