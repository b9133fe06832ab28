/*
 * Binds the SwipeRecyclerView, SwipeRefreshLayout and LoadPromptView of a SystemNotifyActivity to
 * its fields by resource id and nulls them on unbind; a missing id or wrong view type makes
 * construction throw.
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

public class SystemNotifyActivity_ViewBinding implements Unbinder {
  private SystemNotifyActivity target;

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target) {
    // With no explicit root the lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target, View source) {
    this.target = target;

    target.mRvNotify = Utils.findRequiredViewAsType(source, R.id.rv_notify, "field 'mRvNotify'", SwipeRecyclerView.class);
    target.mRefreshNotify = Utils.findRequiredViewAsType(source, R.id.refresh_notify, "field 'mRefreshNotify'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNotify = null;
    target.mRefreshNotify = null;
    target.mLoadPromptView = null;
  }
}
