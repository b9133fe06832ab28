/*
 * Finds the nine views of a staff-customer row by id and assigns them to StaffCustomViewHolder's
 * fields, then nulls them on unbind. StaffCustomViewHolder reads these fields in onBindDatas,
 * including the divider layout params and the share button's listener, so the binding must exist
 * before any row is bound. Each lookup throws at construction if its id is missing or the view has
 * another class.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class StaffCustomViewHolder_ViewBinding implements Unbinder {
  private StaffCustomViewHolder target;

  @UiThread
  public StaffCustomViewHolder_ViewBinding(StaffCustomViewHolder target, View source) {
    this.target = target;

    // The date container is looked up as a plain View because the holder only toggles its
    // visibility.
    target.mDateContainer = Utils.findRequiredView(source, R.id.ll_date_container, "field 'mDateContainer'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mTvToTrackCount = Utils.findRequiredViewAsType(source, R.id.tv_to_track_count, "field 'mTvToTrackCount'", TextView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_one_key_share, "field 'mBtnShare'", Button.class);
    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @CallSuper
  @Override
  public void unbind() {
    StaffCustomViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateContainer = null;
    target.mTvDate = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRole = null;
    target.mTvToTrackCount = null;
    target.mBtnShare = null;
    target.mDividerTop = null;
    target.mDividerBottom = null;
  }
}
