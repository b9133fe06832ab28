/*
 * Looks up the name, value and divider views of a LoanResultHeaderViewHolder row by id and assigns
 * them to its fields, then clears them on unbind, which can succeed only once.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class LoanResultHeaderViewHolder_ViewBinding implements Unbinder {
  private LoanResultHeaderViewHolder target;

  @UiThread
  public LoanResultHeaderViewHolder_ViewBinding(LoanResultHeaderViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // Only a plain View is required here, so any view type with this id is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanResultHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the null check.
    this.target = null;

    target.mTvName = null;
    target.mTvValue = null;
    target.mDivider = null;
  }
}
