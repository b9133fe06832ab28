/*
 * Looks up the avatar, name and two visit-count views of a channel detail row by id and stores
 * them in the holder. Unbind drops them and the target, and a repeated unbind throws an
 * IllegalStateException.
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

public class ChannelDetailViewHolder_ViewBinding implements Unbinder {
  private ChannelDetailViewHolder target;

  @UiThread
  public ChannelDetailViewHolder_ViewBinding(ChannelDetailViewHolder target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of the wrong class stops binding with an
    // error that quotes the field name.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNewVisit = Utils.findRequiredViewAsType(source, R.id.tv_new_visit, "field 'mTvNewVisit'", TextView.class);
    target.mTvRepeatVisit = Utils.findRequiredViewAsType(source, R.id.tv_repeat_visit, "field 'mTvRepeatVisit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released before the four fields are nulled, so the guard above
    // catches any second call.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvNewVisit = null;
    target.mTvRepeatVisit = null;
  }
}
