/*
 * Fetches the two dividers, the name view and the status view of a CreditRecordSubViewHolder from
 * its source view, type-checking the two text views, and nulls all four fields on unbind. Each
 * lookup throws if its id is absent from the layout.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CreditRecordSubViewHolder_ViewBinding implements Unbinder {
  private CreditRecordSubViewHolder target;

  @UiThread
  public CreditRecordSubViewHolder_ViewBinding(CreditRecordSubViewHolder target, View source) {
    this.target = target;

    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditRecordSubViewHolder target = this.target;
    // target is cleared below, so only the first unbind passes this check; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerTop = null;
    target.mDividerBottom = null;
    target.mTvName = null;
    target.mTvStatus = null;
  }
}
