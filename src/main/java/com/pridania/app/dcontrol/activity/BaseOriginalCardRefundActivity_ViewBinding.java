/*
 * Connects BaseOriginalCardRefundActivity to its layout. The constructor finds the refund list and
 * confirm button, stores them in the activity's fields, and routes confirm clicks to
 * onViewClicked. unbind clears both fields and the click listener. It may run only once per
 * binding.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BaseOriginalCardRefundActivity_ViewBinding implements Unbinder {
  private BaseOriginalCardRefundActivity target;

  private View btnConfirmView;

  @UiThread
  public BaseOriginalCardRefundActivity_ViewBinding(BaseOriginalCardRefundActivity target) {
    // With no source view given, ids are looked up in the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOriginalCardRefundActivity_ViewBinding(final BaseOriginalCardRefundActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvRefundInfo = Utils.findRequiredViewAsType(source, R.id.rv_refund_info, "field 'mRvRefundInfo'", RecyclerView.class);
    // The button is kept as a plain View so unbind can detach its listener after the activity
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // A debouncing listener ignores rapid repeat taps, which keeps one tap from submitting the
    // same refund more than once.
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
    BaseOriginalCardRefundActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefundInfo = null;
    target.mBtnConfirm = null;

    // The listener keeps a reference to the activity, so removing it stops the button from calling
    // into a cleared activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
