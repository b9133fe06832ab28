/*
 * Binds a TitleViewHolder's title text and divider to views found by id under the source view.
 * Both fields are nulled on unbind, which may run only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class WorkAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.TitleViewHolder target;

  @UiThread
  public WorkAdapter$TitleViewHolder_ViewBinding(WorkAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is looked up as a plain View, so any view class with id divider is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.divider = null;
  }
}
