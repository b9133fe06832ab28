/*
 * Assigns the cost-type text view and the data-photo picture view of a normal payment row to the
 * holder's fields. unbind nulls both fields and the target reference.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class PaymentRecordViewHolder$NormalViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordViewHolder.NormalViewHolder target;

  @UiThread
  public PaymentRecordViewHolder$NormalViewHolder_ViewBinding(PaymentRecordViewHolder.NormalViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // The holder later looks up a view under this same ID while filling the row, so both lookups
    // refer to one view ID.
    target.mPvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'mPvDataPhoto'", PicturesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordViewHolder.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mPvDataPhoto = null;
  }
}
