/*
 * Wires a CropActivity to its layout. The constructor finds the clip image view and the complete
 * button under a root view, stores the image on the activity and forwards button taps to
 * onViewClicked. unbind later clears both references. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ClipImageView;

public class CropActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails the null check and throws.
   */
  private CropActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View btnCompleteView;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    target.mIvClip = Utils.findRequiredViewAsType(source, R.id.iv_clip, "field 'mIvClip'", ClipImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    btnCompleteView = view;
    // The debouncing listener filters rapid repeat taps, so onViewClicked runs once per burst
    // instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClip = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
