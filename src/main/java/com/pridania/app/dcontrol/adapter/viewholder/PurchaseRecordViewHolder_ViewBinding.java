/*
 * Binds a PurchaseRecordViewHolder's date text and purchase-record list to views found in the item
 * view, and releases them on unbind. The constructor must run before those fields are read, and
 * unbind may run only once.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class PurchaseRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared. Null afterwards marks the binding as released.
   */
  private PurchaseRecordViewHolder target;

  @UiThread
  public PurchaseRecordViewHolder_ViewBinding(PurchaseRecordViewHolder target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.rv_purchase_record, "field 'mRvPurchaseRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mRvPurchaseRecord = null;
  }
}
