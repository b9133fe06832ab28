package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundNotifyActivity_ViewBinding implements Unbinder {
  private RefundNotifyActivity target;

  @UiThread
  public RefundNotifyActivity_ViewBinding(RefundNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundNotifyActivity_ViewBinding(RefundNotifyActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
  }
}
