/*
 * Butter Knife view binding for PurchaseRecordChildViewHolder. The constructor looks up six views
 * by id in the row view and assigns them to the holder's fields, and unbind sets those fields back
 * to null. Each lookup is required, so a missing id or a wrong view class fails during
 * construction with a message that names the field. unbind can run only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class PurchaseRecordChildAdapter$PurchaseRecordChildViewHolder_ViewBinding implements Unbinder {
  private PurchaseRecordChildAdapter.PurchaseRecordChildViewHolder target;

  @UiThread
  public PurchaseRecordChildAdapter$PurchaseRecordChildViewHolder_ViewBinding(
      PurchaseRecordChildAdapter.PurchaseRecordChildViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mPvImage = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'mPvImage'", PicturesView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mBtnRemarks = Utils.findRequiredViewAsType(source, R.id.btn_remarks, "field 'mBtnRemarks'", AppCompatButton.class);
    target.mLayoutRemarks = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'mLayoutRemarks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRecordChildAdapter.PurchaseRecordChildViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call is caught here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvContent = null;
    target.mPvImage = null;
    target.mTvRemarks = null;
    target.mBtnRemarks = null;
    target.mLayoutRemarks = null;
  }
}
