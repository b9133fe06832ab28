/*
 * Binds the identify row. The base binding first fills the shared status and label views, then
 * this binding finds the contract id text, the identify number text and the buyer container.
 * Unbind clears these three fields before letting the base binding clear its own.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class FinanceHousesViewHolder$IdentifyViewHolder_ViewBinding extends FinanceHousesViewHolder_ViewBinding {
  private FinanceHousesViewHolder.IdentifyViewHolder target;

  @UiThread
  public FinanceHousesViewHolder$IdentifyViewHolder_ViewBinding(FinanceHousesViewHolder.IdentifyViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'mTvContractId'", TextView.class);
    target.mTvIdentifyNo = Utils.findRequiredViewAsType(source, R.id.tv_identify_no, "field 'mTvIdentifyNo'", TextView.class);
    // Bound as a ViewGroup because the holder adds one inflated buyer row per customer into it.
    target.mLayoutBuyer = Utils.findRequiredViewAsType(source, R.id.layout_buyer, "field 'mLayoutBuyer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FinanceHousesViewHolder.IdentifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContractId = null;
    target.mTvIdentifyNo = null;
    target.mLayoutBuyer = null;

    super.unbind();
  }
}
