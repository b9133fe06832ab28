/*
 * Looks up the required picture view in a deposit row's layout by its ID and stores it in the
 * holder's pvDataPhoto field. unbind later clears that field and the target reference, so the
 * holder stops pointing at the view.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class PaymentRecordViewHolder$DepositViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordViewHolder.DepositViewHolder target;

  @UiThread
  public PaymentRecordViewHolder$DepositViewHolder_ViewBinding(PaymentRecordViewHolder.DepositViewHolder target,
      View source) {
    this.target = target;

    target.pvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'pvDataPhoto'", PicturesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordViewHolder.DepositViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently, so each
    // binding can be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvDataPhoto = null;
  }
}
