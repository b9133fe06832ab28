/*
 * Wires a RefundDetailActivity's views. It looks up the list and the confirm button in the given
 * root view and stores them in the activity's fields. Confirm clicks go through a debouncing
 * listener to the activity's onViewClicked. unbind reverses all of this and may run only once per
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

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private RefundDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view2131296397;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // The activity's mRvApproval field is filled from the rv_deal view. A missing view or one of
    // another type makes the lookup throw rather than leave the field null.
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_deal, "field 'mRvApproval'", RecyclerView.class);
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
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvApproval = null;
    target.mBtnConfirm = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the released activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
