/*
 * Finds the avatar image and four text views in the row view by id and assigns them to the
 * holder's fields. Unbind nulls them all and refuses a second call.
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

public class NewVisitChannelDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Unbind sets it to null, which is how a repeated call is detected.
   */
  private NewVisitChannelDetailViewHolder target;

  @UiThread
  public NewVisitChannelDetailViewHolder_ViewBinding(NewVisitChannelDetailViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type, with the quoted field
    // name in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
    target.mTvUndefined = Utils.findRequiredViewAsType(source, R.id.tv_undefined, "field 'mTvUndefined'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitChannelDetailViewHolder target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer refers to the row's views.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvC = null;
    target.mTvD = null;
    target.mTvUndefined = null;
  }
}
