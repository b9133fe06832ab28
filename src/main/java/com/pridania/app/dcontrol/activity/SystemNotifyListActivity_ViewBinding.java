/*
 * Binds the RecyclerView, SwipeRefreshLayout and LoadPromptView of a SystemNotifyListActivity to
 * its fields by resource id and nulls them on unbind; each lookup is required and throws when the
 * id is absent or the view is of the wrong type.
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

public class SystemNotifyListActivity_ViewBinding implements Unbinder {
  private SystemNotifyListActivity target;

  @UiThread
  public SystemNotifyListActivity_ViewBinding(SystemNotifyListActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotifyListActivity_ViewBinding(SystemNotifyListActivity target, View source) {
    this.target = target;

    target.mRvNotify = Utils.findRequiredViewAsType(source, R.id.rv_notify, "field 'mRvNotify'", RecyclerView.class);
    target.mRefreshNotify = Utils.findRequiredViewAsType(source, R.id.refresh_notify, "field 'mRefreshNotify'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyListActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNotify = null;
    target.mRefreshNotify = null;
    target.mLoadPromptView = null;
  }
}
