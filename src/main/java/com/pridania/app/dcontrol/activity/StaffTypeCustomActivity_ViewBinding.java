/*
 * Binds StaffTypeCustomActivity's list, refresh layout and load prompt fields by ID and expected
 * type, and nulls them on unbind. The one-argument constructor searches the window decor view, and
 * the two-argument one searches a given root. A repeated unbind throws IllegalStateException.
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

public class StaffTypeCustomActivity_ViewBinding implements Unbinder {
  private StaffTypeCustomActivity target;

  @UiThread
  public StaffTypeCustomActivity_ViewBinding(StaffTypeCustomActivity target) {
    // The activity's layout must already be in its window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffTypeCustomActivity_ViewBinding(StaffTypeCustomActivity target, View source) {
    this.target = target;

    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
    target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffTypeCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating.
    this.target = null;

    // After this, the activity's own null check in onRefresh sees the list as gone.
    target.mRvCustom = null;
    target.mRefreshCustom = null;
    target.mLoadPromptView = null;
  }
}
