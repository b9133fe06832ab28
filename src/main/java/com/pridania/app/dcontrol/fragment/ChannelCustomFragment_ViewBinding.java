/*
 * Connects ChannelCustomFragment's list, prompt view and refresh layout to their views under the
 * layout root, and nulls them in unbind. Each lookup fails through Utils when a view with that id
 * is missing or has a different type.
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

public class ChannelCustomFragment_ViewBinding implements Unbinder {
  private ChannelCustomFragment target;

  @UiThread
  public ChannelCustomFragment_ViewBinding(ChannelCustomFragment target, View source) {
    this.target = target;

    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelCustomFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so the check holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all three fields bound in the constructor.
    target.mRvCustom = null;
    target.mLoadPromptView = null;
    target.mRefreshCustom = null;
  }
}
