/*
 * Connects InsidePurchaseActivity's order list, refresh layout and load prompt view to its fields,
 * and nulls them again in unbind. No click listeners are set, so only field references need
 * clearing.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class InsidePurchaseActivity_ViewBinding implements Unbinder {
  private InsidePurchaseActivity target;

  @UiThread
  public InsidePurchaseActivity_ViewBinding(InsidePurchaseActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsidePurchaseActivity_ViewBinding(InsidePurchaseActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if a required id is missing or the view is not of the field's
    // type.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", SwipeRecyclerView.class);
    target.mRefreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshOrder'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsidePurchaseActivity target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mRefreshOrder = null;
    target.mLoadPromptView = null;
  }
}
