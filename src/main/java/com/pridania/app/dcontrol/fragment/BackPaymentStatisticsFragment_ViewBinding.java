/*
 * Butter Knife binding for BackPaymentStatisticsFragment. The constructor assigns the recycler
 * view and the load prompt found by id in the inflated view, and unbind sets them back to null.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class BackPaymentStatisticsFragment_ViewBinding implements Unbinder {
  private BackPaymentStatisticsFragment target;

  @UiThread
  public BackPaymentStatisticsFragment_ViewBinding(BackPaymentStatisticsFragment target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id, or a view of another type, raises an exception
    // during binding.
    target.mRvBackPayment = Utils.findRequiredViewAsType(source, R.id.rv_back_payment, "field 'mRvBackPayment'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPaymentStatisticsFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBackPayment = null;
    target.mLoadPromptView = null;
  }
}
