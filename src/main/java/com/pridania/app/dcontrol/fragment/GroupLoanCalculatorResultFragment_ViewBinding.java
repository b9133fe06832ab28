/*
 * Binds the two lists of GroupLoanCalculatorResultFragment from its layout and releases them on
 * unbind.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class GroupLoanCalculatorResultFragment_ViewBinding implements Unbinder {
  private GroupLoanCalculatorResultFragment target;

  @UiThread
  public GroupLoanCalculatorResultFragment_ViewBinding(GroupLoanCalculatorResultFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw at bind time.
    target.mRvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'mRvHeader'", RecyclerView.class);
    target.mRvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mRvInterest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLoanCalculatorResultFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHeader = null;
    target.mRvInterest = null;
  }
}
