/*
 * Looks up the activity's required views by id under a root view, stores them in the activity's
 * fields, and sends clicks on the time button to the activity's onViewClicked. unbind reverses
 * this by clearing the fields and the click listener. It can run only once per binding: the first
 * call nulls the target, so a second call throws.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class GoalAttainmentActivity_ViewBinding implements Unbinder {
  private GoalAttainmentActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's field has
   * been cleared.
   */
  private View mTimeView;

  @UiThread
  public GoalAttainmentActivity_ViewBinding(GoalAttainmentActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalAttainmentActivity_ViewBinding(final GoalAttainmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.btn_time, "field 'mTvTime'", TextView.class);
    mTimeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvGoal = Utils.findRequiredViewAsType(source, R.id.rv_goal, "field 'mRvGoal'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalAttainmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mRvGoal = null;
    target.mLoadPromptView = null;

    mTimeView.setOnClickListener(null);
    mTimeView = null;
  }
}
