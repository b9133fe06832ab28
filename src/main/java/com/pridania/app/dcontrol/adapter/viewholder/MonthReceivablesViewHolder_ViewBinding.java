/*
 * Binds MonthReceivablesViewHolder's single ItemButton. Because there is no parent binding class,
 * it implements Unbinder directly and its unbind has no superclass call.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class MonthReceivablesViewHolder_ViewBinding implements Unbinder {
  private MonthReceivablesViewHolder target;

  @UiThread
  public MonthReceivablesViewHolder_ViewBinding(MonthReceivablesViewHolder target, View source) {
    this.target = target;

    // Throws if ib_amount is absent or is not an ItemButton.
    target.mIbAmount = Utils.findRequiredViewAsType(source, R.id.ib_amount, "field 'mIbAmount'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthReceivablesViewHolder target = this.target;
    // Rejects a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbAmount = null;
  }
}
