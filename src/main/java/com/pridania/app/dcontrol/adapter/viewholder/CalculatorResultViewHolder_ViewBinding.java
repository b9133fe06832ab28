/*
 * Finds the calculator row's title button and monthly-detail container by id and assigns them to
 * the holder, then clears both fields on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class CalculatorResultViewHolder_ViewBinding implements Unbinder {
  private CalculatorResultViewHolder target;

  @UiThread
  public CalculatorResultViewHolder_ViewBinding(CalculatorResultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the error names
    // the field.
    target.mIbTitle = Utils.findRequiredViewAsType(source, R.id.ib_title, "field 'mIbTitle'", ItemButton.class);
    target.mLayoutMonthInterest = Utils.findRequiredViewAsType(source, R.id.layout_month_interest, "field 'mLayoutMonthInterest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorResultViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbTitle = null;
    target.mLayoutMonthInterest = null;
  }
}
