/*
 * Binds the single description TextView of a FinanceNotifyViewHolder and clears it on unbind. The
 * parent binding handles the shared fields before this lookup and after this field is cleared.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$FinanceNotifyViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.FinanceNotifyViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$FinanceNotifyViewHolder_ViewBinding(SystemNotifyViewHolder.FinanceNotifyViewHolder target, View source) {
      super(target, source);

      this.target = target;

      // Throws during construction if the inflated layout has no tv_describe TextView.
      target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.FinanceNotifyViewHolder target = this.target;
      // Rejects a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvDescribe = null;

      super.unbind();
   }
}
