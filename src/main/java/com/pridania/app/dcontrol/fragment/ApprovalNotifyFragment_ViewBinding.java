/*
 * Butter Knife binding for ApprovalNotifyFragment. The constructor finds the list, the refresh
 * layout and the load prompt by id in the inflated view and assigns them to the fragment's fields,
 * and unbind clears them again.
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

public class ApprovalNotifyFragment_ViewBinding implements Unbinder {
  private ApprovalNotifyFragment target;

  @UiThread
  public ApprovalNotifyFragment_ViewBinding(ApprovalNotifyFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, fails here with an exception.
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'mRvApproval'", SwipeRecyclerView.class);
    target.mRefreshApproval = Utils.findRequiredViewAsType(source, R.id.refresh_approval, "field 'mRefreshApproval'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalNotifyFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvApproval = null;
    target.mRefreshApproval = null;
    target.mLoadPromptView = null;
  }
}
