/*
 * Binds the password-change screen's three clear-able text fields and its confirm button to a
 * ModifyPasswordActivity, and routes confirm taps to onViewClicked. The constructor wires the
 * fields and the listener. unbind reverses this and may run only once per binding.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.widget.IClearEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * The button is kept here only so that unbind can remove its click listener later.
   */
  private View mBtnConfirm;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The window's decor view is the root searched for every id, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", IClearEditText.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", IClearEditText.class);
    target.mEtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'mEtConfirmNewPassword'", IClearEditText.class);
    View view;
    // Butter Knife's required lookup throws if the id is absent, so a layout without btn_confirm
    // fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    mBtnConfirm = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled, so one
    // quick double tap calls onViewClicked once.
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
    ModifyPasswordActivity target = this.target;
    // A second unbind fails fast instead of silently clearing fields that a new binding may now
    // own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtOldPassword = null;
    target.mEtConfirmNewPassword = null;

    // Detaching the listener lets go of the anonymous class, which holds the activity through
    // target.
    mBtnConfirm.setOnClickListener(null);
    mBtnConfirm = null;
  }
}
