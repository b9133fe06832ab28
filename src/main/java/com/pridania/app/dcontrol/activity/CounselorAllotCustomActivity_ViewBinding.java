/*
 * Looks up the activity's counselor list, its swipe-refresh container and its load prompt view by
 * resource id and stores them in the activity's fields. unbind reverses this by nulling the same
 * fields. The constructors must run once the layout exists, and unbind may run only once after
 * that.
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

public class CounselorAllotCustomActivity_ViewBinding implements Unbinder {
  private CounselorAllotCustomActivity target;

  @UiThread
  public CounselorAllotCustomActivity_ViewBinding(CounselorAllotCustomActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorAllotCustomActivity_ViewBinding(CounselorAllotCustomActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from the tree or
    // the view is not of the requested class, so layout ids and field types must stay in step.
    target.mRvCounselor = Utils.findRequiredViewAsType(source, R.id.rv_counselor, "field 'mRvCounselor'", RecyclerView.class);
    target.mRefreshCounselor = Utils.findRequiredViewAsType(source, R.id.refresh_counselor, "field 'mRefreshCounselor'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorAllotCustomActivity target = this.target;
    // The target reference doubles as the "still bound" flag: a second unbind finds it null and
    // throws instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released with the activity rather than being
    // held through its fields.
    target.mRvCounselor = null;
    target.mRefreshCounselor = null;
    target.mLoadPromptView = null;
  }
}
