/*
 * Binds the four text views of a BCustomDealViewHolder from its item view and releases them again.
 * The constructor lets the parent binding fill the shared fields first, then looks up each id in
 * source. unbind must run only once: it clears this holder's fields before handing over to the
 * parent.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$BCustomDealViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.BCustomDealViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$BCustomDealViewHolder_ViewBinding(SystemNotifyViewHolder.BCustomDealViewHolder target, View source) {
      super(target, source);

      this.target = target;

      // Each lookup fails at once if source lacks the id or the view is not a TextView, and the
      // quoted field name appears in that error.
      target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
      target.mTvDealPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_deal_property_consultant, "field 'mTvDealPropertyConsultant'", TextView.class);
      target.mTvOriginalPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_original_property_consultant, "field 'mTvOriginalPropertyConsultant'", TextView.class);
      target.mTvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'mTvDealType'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.BCustomDealViewHolder target = this.target;
      // A second unbind call throws here, because the first call already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvCustomName = null;
      target.mTvDealPropertyConsultant = null;
      target.mTvOriginalPropertyConsultant = null;
      target.mTvDealType = null;

      // The parent is called last, so teardown runs in the reverse order of setup.
      super.unbind();
   }
}
