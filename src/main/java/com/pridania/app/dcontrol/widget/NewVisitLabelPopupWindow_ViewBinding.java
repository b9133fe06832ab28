/*
 * Binds six views from the popup's layout (an image and a text view for each of the C, D and
 * undefined options) into fields of the target, and nulls them again on unbind. The constructor
 * must run on the UI thread before the fields are used. Unbind can succeed only once.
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

public class NewVisitLabelPopupWindow_ViewBinding implements Unbinder {
  private NewVisitLabelPopupWindow target;

  @UiThread
  public NewVisitLabelPopupWindow_ViewBinding(NewVisitLabelPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if source lacks the id or
    // the view is not of the given class, so the layout must hold all six ids.
    target.mIvC = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'mIvC'", AppCompatImageView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mIvD = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'mIvD'", AppCompatImageView.class);
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
    target.mIvUndefined = Utils.findRequiredViewAsType(source, R.id.iv_undefined, "field 'mIvUndefined'", AppCompatImageView.class);
    target.mTvUndefined = Utils.findRequiredViewAsType(source, R.id.tv_undefined, "field 'mTvUndefined'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitLabelPopupWindow target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvC = null;
    target.mTvC = null;
    target.mIvD = null;
    target.mTvD = null;
    target.mIvUndefined = null;
    target.mTvUndefined = null;
  }
}
