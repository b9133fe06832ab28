/*
 * Finds the list, refresh layout and load prompt views under a root view and assigns them to
 * CustomToTrackActivity's fields. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws, naming the field, if the id is missing or has another type. unbind
 * nulls the three fields, and a second call throws because the target is already cleared.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class CustomToTrackActivity_ViewBinding implements Unbinder {
  private CustomToTrackActivity target;

  @UiThread
  public CustomToTrackActivity_ViewBinding(CustomToTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomToTrackActivity_ViewBinding(CustomToTrackActivity target, View source) {
    this.target = target;

    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
    target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomToTrackActivity target = this.target;
    // Checked first so a repeated unbind fails loudly instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustom = null;
    target.mRefreshCustom = null;
    target.mLoadPromptView = null;
  }
}
