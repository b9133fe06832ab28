/*
 * Connects ToVisitCustomActivity's list, refresh layout and load prompt view to the layout, and
 * clears them on unbind.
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

public class ToVisitCustomActivity_ViewBinding implements Unbinder {
  private ToVisitCustomActivity target;

  @UiThread
  public ToVisitCustomActivity_ViewBinding(ToVisitCustomActivity target) {
    // Looks the views up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToVisitCustomActivity_ViewBinding(ToVisitCustomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
    target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToVisitCustomActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustom = null;
    target.mRefreshCustom = null;
    target.mLoadPromptView = null;
  }
}
