/*
 * Fills the four view fields of VisitLabelPopupWindow from the inflated layout when constructed,
 * and sets them to null again in unbind. Each lookup throws if the ID is missing or the view is of
 * an unexpected type, so a layout mismatch fails during construction rather than later in
 * setContent.
 */
package com.pridania.app.dcontrol.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class VisitLabelPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private VisitLabelPopupWindow target;

  @UiThread
  public VisitLabelPopupWindow_ViewBinding(VisitLabelPopupWindow target, View source) {
    this.target = target;

    target.mTvNewVisit = Utils.findRequiredViewAsType(source, R.id.tv_new_visit, "field 'mTvNewVisit'", TextView.class);
    target.mTvRepeatVisit = Utils.findRequiredViewAsType(source, R.id.tv_repeat_visit, "field 'mTvRepeatVisit'", TextView.class);
    target.mIvNewVisitColor = Utils.findRequiredViewAsType(source, R.id.iv_new_visit_color, "field 'mIvNewVisitColor'", AppCompatImageView.class);
    target.mIvRepeatVisitColor = Utils.findRequiredViewAsType(source, R.id.iv_repeat_visit_color, "field 'mIvRepeatVisitColor'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitLabelPopupWindow target = this.target;
    // A second call to unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, calling setContent on the popup would throw NullPointerException.
    target.mTvNewVisit = null;
    target.mTvRepeatVisit = null;
    target.mIvNewVisitColor = null;
    target.mIvRepeatVisitColor = null;
  }
}
