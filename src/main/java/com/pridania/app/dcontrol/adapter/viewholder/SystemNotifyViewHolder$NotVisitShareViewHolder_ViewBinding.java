/*
 * Binds the consultant and count text views of a NotVisitShareViewHolder and clears them when it
 * is unbound. The parent binding handles the shared fields; it is called before these lookups and
 * after these fields are nulled.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$NotVisitShareViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.NotVisitShareViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$NotVisitShareViewHolder_ViewBinding(SystemNotifyViewHolder.NotVisitShareViewHolder target, View source) {
      super(target, source);

      this.target = target;

      target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
      // Construction fails if the layout has no TextView with this id.
      target.mTvNotVisitShareCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_not_visit_share_custom_count, "field 'mTvNotVisitShareCustomCount'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.NotVisitShareViewHolder target = this.target;
      // Guards against unbinding twice, since target is nulled right after this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvPropertyConsultant = null;
      target.mTvNotVisitShareCustomCount = null;

      super.unbind();
   }
}
