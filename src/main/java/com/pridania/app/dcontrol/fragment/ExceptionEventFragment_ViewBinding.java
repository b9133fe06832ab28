/*
 * Binds the swipe layout, the event list and the load prompt of ExceptionEventFragment by id,
 * checking each view's type, and clears all three on unbind. A view missing from the layout makes
 * binding fail at once instead of leaving a null field.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class ExceptionEventFragment_ViewBinding implements Unbinder {
  private ExceptionEventFragment target;

  @UiThread
  public ExceptionEventFragment_ViewBinding(ExceptionEventFragment target, View source) {
    this.target = target;

    target.mRefreshEvent = Utils.findRequiredViewAsType(source, R.id.refresh_event, "field 'mRefreshEvent'", SwipeRefreshLayout.class);
    target.mRvException = Utils.findRequiredViewAsType(source, R.id.rv_exception, "field 'mRvException'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionEventFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshEvent = null;
    target.mRvException = null;
    target.mLoadPromptView = null;
  }
}
