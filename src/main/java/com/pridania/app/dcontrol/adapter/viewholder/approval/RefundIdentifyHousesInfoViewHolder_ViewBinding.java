/*
 * Binds the label, contract id and identify number text fields of
 * RefundIdentifyHousesInfoViewHolder after the base binding has bound the inherited ones, and
 * clears them on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundIdentifyHousesInfoViewHolder_ViewBinding extends BaseHouseOrderDetailViewHolder_ViewBinding {
  private RefundIdentifyHousesInfoViewHolder target;

  @UiThread
  public RefundIdentifyHousesInfoViewHolder_ViewBinding(RefundIdentifyHousesInfoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // These lookups throw, naming the quoted field, when an id is missing or the view is not a
    // TextView.
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'mTvContractId'", TextView.class);
    target.mTvIdentifyNo = Utils.findRequiredViewAsType(source, R.id.tv_identify_no, "field 'mTvIdentifyNo'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundIdentifyHousesInfoViewHolder target = this.target;
    // Own fields are nulled first and super.unbind runs last, so a repeated call throws here
    // before touching the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabel = null;
    target.mTvContractId = null;
    target.mTvIdentifyNo = null;

    super.unbind();
  }
}
