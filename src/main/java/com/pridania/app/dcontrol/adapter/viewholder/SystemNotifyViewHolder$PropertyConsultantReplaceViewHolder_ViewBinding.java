/*
 * Attaches the customer name view and the current and original consultant views of a
 * PropertyConsultantReplaceViewHolder, then clears them on unbind. The parent binding runs first
 * at construction and last at unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$PropertyConsultantReplaceViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.PropertyConsultantReplaceViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$PropertyConsultantReplaceViewHolder_ViewBinding(SystemNotifyViewHolder.PropertyConsultantReplaceViewHolder target, View source) {
      super(target, source);

      this.target = target;

      target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
      target.mTvCurrentPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_current_property_consultant, "field 'mTvCurrentPropertyConsultant'", TextView.class);
      // Every lookup here is required, so a layout without one of these ids cannot be bound at
      // all.
      target.mTvOriginalPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_original_property_consultant, "field 'mTvOriginalPropertyConsultant'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.PropertyConsultantReplaceViewHolder target = this.target;
      // A repeat unbind finds target already null and throws instead of clearing anything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvCustomName = null;
      target.mTvCurrentPropertyConsultant = null;
      target.mTvOriginalPropertyConsultant = null;

      super.unbind();
   }
}
