/*
 * Binds the image-and-text edit screen's views to the activity's fields and sends clicks on the
 * confirm button to its onClickConfirm handler. The two-argument constructor looks each view up
 * under a given root view, and the one-argument form uses the window's decor view as that root.
 * unbind undoes every assignment and may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.PicturesView;

public class ImageTextEditActivity_ViewBinding implements Unbinder {
  private ImageTextEditActivity target;
  /**
   * Confirm button, kept so that unbind can detach its click listener.
   */
  private View view2131296397;

  @UiThread
  public ImageTextEditActivity_ViewBinding(ImageTextEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextEditActivity_ViewBinding(ImageTextEditActivity target, View source) {
    this.target = target;

    target.mEtcontent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtcontent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mPicturesView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicturesView'", PicturesView.class);
    view2131296397 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirm'");
    target.mBtnConfirm = Utils.castView(view2131296397, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap calls onClickConfirm once.
    view2131296397.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextEditActivity target = this.target;
    // The first call sets target to null, so any later call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtcontent = null;
    target.mTvCount = null;
    target.mPicturesView = null;
    target.mBtnConfirm = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
