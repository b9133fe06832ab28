/*
 * Binds DealQueryActivity's search view, order list, refresh layout and load prompt view into its
 * fields, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain all four views.
 */
package com.pridania.app.dcontrol.activity.definition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class DealQueryActivity_ViewBinding implements Unbinder {
  private DealQueryActivity target;

  @UiThread
  public DealQueryActivity_ViewBinding(DealQueryActivity target) {
    // The activity's content view must already be set for the decor view to contain these views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealQueryActivity_ViewBinding(DealQueryActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", SwipeRecyclerView.class);
    target.mRefreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshOrder'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealQueryActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRvOrder = null;
    target.mRefreshOrder = null;
    target.mLoadPromptView = null;
  }
}
