/*
 * Looks up the customer list, its swipe-refresh container, the load prompt and the search field by
 * id and stores them in the activity's fields. It also routes clicks on the search field to the
 * activity's onViewClicked. The search view reference is kept here so unbind can detach that click
 * listener before clearing all fields.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class CounselorCustomActivity_ViewBinding implements Unbinder {
  private CounselorCustomActivity target;

  /**
   * Kept separately from the activity's field so unbind can still reach the view after the
   * activity's references are nulled.
   */
  private View mSearchviewView;

  @UiThread
  public CounselorCustomActivity_ViewBinding(CounselorCustomActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorCustomActivity_ViewBinding(final CounselorCustomActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
    target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    // Found as a plain View first because the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.searchview, "field 'mSearchview' and method 'onViewClicked'");
    target.mSearchview = Utils.castView(view, R.id.searchview, "field 'mSearchview'", AppCompatTextView.class);
    mSearchviewView = view;
    // The debouncing listener suppresses a rapid repeat click, so the search screen is not started
    // twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorCustomActivity target = this.target;
    // Throws on a second unbind; nulling target marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustom = null;
    target.mRefreshCustom = null;
    target.mLoadPromptView = null;
    target.mSearchview = null;

    // Detaching the listener breaks the view-to-activity reference held by the anonymous click
    // handler.
    mSearchviewView.setOnClickListener(null);
    mSearchviewView = null;
  }
}
