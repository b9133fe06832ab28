/*
 * Assigns the name, time and remarks button views of a CounselorCustomVisitRecordViewHolder from
 * its source view and nulls them on unbind. Each lookup throws if the id is missing or the view
 * has the wrong type.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CounselorCustomVisitRecordViewHolder_ViewBinding implements Unbinder {
  private CounselorCustomVisitRecordViewHolder target;

  @UiThread
  public CounselorCustomVisitRecordViewHolder_ViewBinding(
      CounselorCustomVisitRecordViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnRemarks = Utils.findRequiredViewAsType(source, R.id.btn_remarks, "field 'mBtnRemarks'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorCustomVisitRecordViewHolder target = this.target;
    // A second unbind finds target already null, since it is cleared just below, and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mBtnRemarks = null;
  }
}
