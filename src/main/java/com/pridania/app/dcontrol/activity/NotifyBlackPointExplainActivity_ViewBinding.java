/*
 * Binds NotifyBlackPointExplainActivity's tab layout and confirm button from a root view and
 * routes debounced taps on the button to onViewClicked. The single-argument constructor binds
 * against the window's decor view, and unbind clears the fields and the listener.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NotifyBlackPointExplainActivity_ViewBinding implements Unbinder {
  private NotifyBlackPointExplainActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131296397;

  @UiThread
  public NotifyBlackPointExplainActivity_ViewBinding(NotifyBlackPointExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyBlackPointExplainActivity_ViewBinding(
      final NotifyBlackPointExplainActivity target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    // The button is found once, cast for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296397 = view;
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
    NotifyBlackPointExplainActivity target = this.target;
    // Calling unbind twice fails instead of clearing already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mBtnConfirm = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
