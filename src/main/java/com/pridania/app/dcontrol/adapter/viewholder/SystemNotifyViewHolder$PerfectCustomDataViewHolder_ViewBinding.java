/*
 * Binds the one description TextView of a PerfectCustomDataViewHolder and releases it on unbind.
 * The parent binding handles the shared fields before the lookup and after the release.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$PerfectCustomDataViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.PerfectCustomDataViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$PerfectCustomDataViewHolder_ViewBinding(SystemNotifyViewHolder.PerfectCustomDataViewHolder target, View source) {
      super(target, source);

      this.target = target;

      // Fails at construction if tv_describe is absent or is not a TextView.
      target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.PerfectCustomDataViewHolder target = this.target;
      // A binding can be unbound only once; after that, target is null and this throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvDescribe = null;

      super.unbind();
   }
}
