/*
 * Wires the AllotCustomActivity layout to its fields. The constructor looks up the recycler view
 * and the confirm button in the source view, and routes confirm clicks through a debouncing
 * listener to onViewClicked. unbind works once: it clears the fields and the click listener, and a
 * second call throws IllegalStateException.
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

public class AllotCustomActivity_ViewBinding implements Unbinder {
  private AllotCustomActivity target;

  private View view2131296397;

  @UiThread
  public AllotCustomActivity_ViewBinding(AllotCustomActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotCustomActivity_ViewBinding(final AllotCustomActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // The button is kept here so unbind can detach its listener later.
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
    AllotCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustom = null;
    target.mBtnConfirm = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
