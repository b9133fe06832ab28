/*
 * Binds the three views of LoanDoneChildFragment and clears them again. The constructor looks up
 * each view by id in the inflated view and stores it in the fragment's field. unbind sets those
 * fields back to null, so the fragment holds no views once its view is gone.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class LoanDoneChildFragment_ViewBinding implements Unbinder {
  private LoanDoneChildFragment target;

  @UiThread
  public LoanDoneChildFragment_ViewBinding(LoanDoneChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here at bind time.
    target.loanDone = Utils.findRequiredViewAsType(source, R.id.loan_done, "field 'loanDone'", SwipeRecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", SwipeRefreshLayout.class);
    target.loadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'loadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDoneChildFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanDone = null;
    target.refreshOrder = null;
    target.loadPromptView = null;
  }
}
