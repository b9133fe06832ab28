/*
 * Binds DealAchievementFragment's list, load prompt and refresh layout by id when constructed, and
 * nulls the same three fields in unbind.
 */
package com.pridania.app.dcontrol.fragment.definition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ISwipeRefreshLayout;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class DealAchievementFragment_ViewBinding implements Unbinder {
  private DealAchievementFragment target;

  @UiThread
  public DealAchievementFragment_ViewBinding(DealAchievementFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type, so the layout must contain all three views.
    target.mRvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.rv_purchase_record, "field 'mRvPurchaseRecord'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", ISwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealAchievementFragment target = this.target;
    // Copying target to a local before nulling it lets the clearing below go ahead, while a repeat
    // call still fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPurchaseRecord = null;
    target.mLoadPromptView = null;
    target.mRefreshView = null;
  }
}
