/*
 * Fills a MediaViewHolder's avatar image and name text from the source view by id, failing when
 * either view is missing or of another type, and sets both fields back to null on unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class MediaViewHolder_ViewBinding implements Unbinder {
  private MediaViewHolder target;

  @UiThread
  public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
  }
}
