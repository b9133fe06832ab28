/*
 * Wires AccountFragment to its layout. Three fields are looked up by id, and five views get
 * debounced click listeners that all forward to onViewClicked. The clickable views are kept in
 * fields so unbind can detach their listeners; unbind also nulls the fragment's fields and can run
 * only once.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Held only so unbind can remove the listener set on each of these views.
   */
  private View btnNameView;
  private View modifyPasswordView;
  private View feedbackView;
  private View aboutUsView;
  private View systemSettingView;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    View view;
    // R.id.btn_name is both a bound field and a click source, so it is fetched once as a plain
    // View and then cast; the message names both uses in the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_name, "field 'mBtnName' and method 'onViewClicked'");
    target.mBtnName = Utils.castView(view, R.id.btn_name, "field 'mBtnName'", Button.class);
    btnNameView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor's target parameter rather than this.target, so the listener keeps
        // its own reference to the fragment.
        target.onViewClicked(p0);
      }
    });
    target.mHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'mHeader'");
    view = Utils.findRequiredView(source, R.id.ib_modify_password, "method 'onViewClicked'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_system_setting, "method 'onViewClicked'");
    systemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mBtnName = null;
    target.mHeader = null;

    // Setting each listener to null releases the reference it holds to the fragment, which nulling
    // the fields above does not do.
    btnNameView.setOnClickListener(null);
    btnNameView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    systemSettingView.setOnClickListener(null);
    systemSettingView = null;
  }
}
