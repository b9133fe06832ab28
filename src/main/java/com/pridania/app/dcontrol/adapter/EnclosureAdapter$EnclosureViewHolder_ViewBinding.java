/*
 * Assigns the single TextView of an EnclosureViewHolder from its row view and clears it again on
 * unbind. The lookup throws if tv_item is absent or is not a TextView. unbind may run only once; a
 * second call throws because the target is already null.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class EnclosureAdapter$EnclosureViewHolder_ViewBinding implements Unbinder {
  private EnclosureAdapter.EnclosureViewHolder target;

  @UiThread
  public EnclosureAdapter$EnclosureViewHolder_ViewBinding(EnclosureAdapter.EnclosureViewHolder target,
      View source) {
    this.target = target;

    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnclosureAdapter.EnclosureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;
  }
}
