/*
 * Fills the name, phone, reason and consultant text views of a CustomInvalidViewHolder from its
 * inflated layout and clears them on unbind. At construction the parent binding runs before these
 * lookups; at unbind it runs after these fields are nulled.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$CustomInvalidViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.CustomInvalidViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$CustomInvalidViewHolder_ViewBinding(SystemNotifyViewHolder.CustomInvalidViewHolder target, View source) {
      super(target, source);

      this.target = target;

      target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
      target.mTvCustomPhone = Utils.findRequiredViewAsType(source, R.id.tv_custom_phone, "field 'mTvCustomPhone'", TextView.class);
      target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
      // The consultant view is bound even though the holder may hide it, so the layout must still
      // contain it.
      target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.CustomInvalidViewHolder target = this.target;
      // Target is cleared before the fields are, so any repeat unbind fails here instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvCustomName = null;
      target.mTvCustomPhone = null;
      target.mTvReason = null;
      target.mTvPropertyConsultant = null;

      super.unbind();
   }
}
