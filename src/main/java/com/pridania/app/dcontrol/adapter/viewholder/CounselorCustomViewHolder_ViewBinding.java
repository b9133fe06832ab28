/*
 * Fills the six view fields of a CounselorCustomViewHolder from the row's source view, checking
 * each against its declared type, and clears them again in unbind. A binding is single use: after
 * unbind its target reference is null, and any further unbind throws.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CounselorCustomViewHolder_ViewBinding implements Unbinder {
  private CounselorCustomViewHolder target;

  @UiThread
  public CounselorCustomViewHolder_ViewBinding(CounselorCustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // uses the quoted field name in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mBtnChangeLeader = Utils.findRequiredViewAsType(source, R.id.btn_change_leader, "field 'mBtnChangeLeader'", AppCompatButton.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnChannelRemarks = Utils.findRequiredViewAsType(source, R.id.btn_channel_remarks, "field 'mBtnChannelRemarks'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorCustomViewHolder target = this.target;
    // Reached on a repeated unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mBtnChangeLeader = null;
    target.mTvTime = null;
    target.mBtnChannelRemarks = null;
  }
}
