/*
 * Looks up the record-history row's seven child views (five TextViews and two divider Views) in
 * the source view by resource id and stores them in the target holder's fields. unbind clears
 * those fields again. The constructor must run before the holder reads any of them. A missing id,
 * or a view of the wrong class, makes the ButterKnife lookup throw right away, so a broken layout
 * fails when the row is created.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RecordHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RecordHistoryViewHolder target;

  @UiThread
  public RecordHistoryViewHolder_ViewBinding(RecordHistoryViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvChannelStaff = Utils.findRequiredViewAsType(source, R.id.tv_channel_staff, "field 'mTvChannelStaff'", TextView.class);
    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @CallSuper
  @Override
  public void unbind() {
    RecordHistoryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvCustomName = null;
    target.mTvPhone = null;
    target.mTvPropertyConsultant = null;
    target.mTvChannelStaff = null;
    target.mDividerTop = null;
    target.mDividerBottom = null;
  }
}
