/*
 * Binds a BottomOperationDialog to its views. It finds the list and the cancel button under a root
 * view and stores the list in the dialog. It also wires the button to onCancel. unbind undoes both
 * steps and may run only once.
 */
package com.pridania.app.dcontrol.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BottomOperationDialog_ViewBinding implements Unbinder {
  private BottomOperationDialog target;

  private View view2131296389;

  @UiThread
  public BottomOperationDialog_ViewBinding(BottomOperationDialog target) {
    // Uses the dialog window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomOperationDialog_ViewBinding(final BottomOperationDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view is missing or has the wrong type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    // The button is kept so that unbind can later detach its click listener.
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomOperationDialog target = this.target;
    // The first unbind clears target, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
