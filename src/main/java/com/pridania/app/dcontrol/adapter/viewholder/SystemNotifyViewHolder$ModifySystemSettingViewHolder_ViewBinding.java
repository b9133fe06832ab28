/*
 * Connects the personnel, path and content text views of a ModifySystemSettingViewHolder to its
 * fields and drops them on unbind. Setup calls the parent binding first. Teardown clears these
 * fields and calls the parent last, and a repeated unbind throws.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$ModifySystemSettingViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.ModifySystemSettingViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$ModifySystemSettingViewHolder_ViewBinding(SystemNotifyViewHolder.ModifySystemSettingViewHolder target, View source) {
      super(target, source);

      this.target = target;

      target.mTvModifyPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_modify_personnel, "field 'mTvModifyPersonnel'", TextView.class);
      target.mTvModifyPath = Utils.findRequiredViewAsType(source, R.id.tv_modify_path, "field 'mTvModifyPath'", TextView.class);
      // This id ends with an underscore, tv_modify_content_, and must match the layout exactly or
      // the lookup fails.
      target.mTvModifyContent = Utils.findRequiredViewAsType(source, R.id.tv_modify_content_, "field 'mTvModifyContent'", TextView.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.ModifySystemSettingViewHolder target = this.target;
      // Target is nulled before the fields are cleared, which makes a second unbind fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvModifyPersonnel = null;
      target.mTvModifyPath = null;
      target.mTvModifyContent = null;

      super.unbind();
   }
}
