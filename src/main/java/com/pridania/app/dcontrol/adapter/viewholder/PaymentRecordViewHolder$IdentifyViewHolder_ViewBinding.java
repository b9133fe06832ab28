/*
 * Finds the required picture view in an identify-amount row's layout and assigns it to the
 * holder's pvDataPhoto field. unbind later clears both that field and the stored target.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class PaymentRecordViewHolder$IdentifyViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordViewHolder.IdentifyViewHolder target;

  @UiThread
  public PaymentRecordViewHolder$IdentifyViewHolder_ViewBinding(PaymentRecordViewHolder.IdentifyViewHolder target,
      View source) {
    this.target = target;

    target.pvDataPhoto = Utils.findRequiredViewAsType(source, R.id.pv_data_photo, "field 'pvDataPhoto'", PicturesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordViewHolder.IdentifyViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvDataPhoto = null;
  }
}
