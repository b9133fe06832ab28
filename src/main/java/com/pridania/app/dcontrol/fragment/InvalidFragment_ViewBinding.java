/*
 * Finds the three required views of InvalidFragment by id and stores them in its fields, raising
 * an error if any is missing or of the wrong type. unbind clears those fields and throws if it is
 * called a second time. No click handlers are wired here.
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

public class InvalidFragment_ViewBinding implements Unbinder {
  private InvalidFragment target;

  @UiThread
  public InvalidFragment_ViewBinding(InvalidFragment target, View source) {
    this.target = target;

    target.mRvInvalid = Utils.findRequiredViewAsType(source, R.id.rv_invalid, "field 'mRvInvalid'", SwipeRecyclerView.class);
    target.mRefreshInvalid = Utils.findRequiredViewAsType(source, R.id.refresh_invalid, "field 'mRefreshInvalid'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInvalid = null;
    target.mRefreshInvalid = null;
    target.mLoadPromptView = null;
  }
}
