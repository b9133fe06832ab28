/*
 * Adds one lookup to the deposit binding, so a house-fund holder gets every deposit field plus the
 * paid-amount text. Unbind clears that field and then hands off to the deposit binding, which in
 * turn hands off to the base binding.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class FinanceHousesViewHolder$HouseFundViewHolder_ViewBinding extends FinanceHousesViewHolder$DepositViewHolder_ViewBinding {
  private FinanceHousesViewHolder.HouseFundViewHolder target;

  @UiThread
  public FinanceHousesViewHolder$HouseFundViewHolder_ViewBinding(FinanceHousesViewHolder.HouseFundViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Runs after super, so all deposit lookups have already succeeded; item_finance_house_fund
    // must also contain this id.
    target.mTvPaiedDownPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_paied_down_payment_amount, "field 'mTvPaiedDownPaymentAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceHousesViewHolder.HouseFundViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPaiedDownPaymentAmount = null;

    super.unbind();
  }
}
