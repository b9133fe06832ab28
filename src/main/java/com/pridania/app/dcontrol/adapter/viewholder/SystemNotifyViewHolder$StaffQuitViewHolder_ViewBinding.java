/*
 * Binds the staff name, A/B count, deal count and record text views of a StaffQuitViewHolder and
 * clears them on unbind. Construction defers to the parent binding first; unbind nulls these
 * fields and then calls the parent.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$StaffQuitViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.StaffQuitViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$StaffQuitViewHolder_ViewBinding(SystemNotifyViewHolder.StaffQuitViewHolder target, View source) {
      super(target, source);

      this.target = target;

      target.mTvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'mTvStaffName'", TextView.class);
      target.mTvAbCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_ab_custom_count, "field 'mTvAbCustomCount'", TextView.class);
      target.mTvDealCustom = Utils.findRequiredViewAsType(source, R.id.tv_deal_custom, "field 'mTvDealCustom'", TextView.class);
      // The record view is the button the holder uses for allotment, so it must be present in the
      // layout for the bind to succeed.
      target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.StaffQuitViewHolder target = this.target;
      // Target is cleared first, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvStaffName = null;
      target.mTvAbCustomCount = null;
      target.mTvDealCustom = null;
      target.mTvRecord = null;

      super.unbind();
   }
}
