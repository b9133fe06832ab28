/*
 * Looks up the receivables RecyclerView by id and stores it on a MonthReceivablesActivity, then
 * clears it again in unbind.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class MonthReceivablesActivity_ViewBinding implements Unbinder {
  private MonthReceivablesActivity target;

  @UiThread
  public MonthReceivablesActivity_ViewBinding(MonthReceivablesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthReceivablesActivity_ViewBinding(MonthReceivablesActivity target, View source) {
    this.target = target;

    // A missing rv_receivables id throws during binding, before the activity's init methods use
    // the field.
    target.mRvReceivables = Utils.findRequiredViewAsType(source, R.id.rv_receivables, "field 'mRvReceivables'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthReceivablesActivity target = this.target;
    // Calling unbind twice throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReceivables = null;
  }
}
