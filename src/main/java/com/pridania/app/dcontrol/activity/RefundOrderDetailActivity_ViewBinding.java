/*
 * Wires a RefundOrderDetailActivity's views. It fills the approval list and operation bar fields
 * from the given root view. The refuse and adopt buttons get debouncing click listeners that both
 * call onViewClicked with the tapped view, and the activity tells them apart by id. unbind clears
 * the fields and listeners and may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private RefundOrderDetailActivity target;

  /**
   * The refuse button, kept so its listener can be removed in unbind.
   */
  private View view2131296420;

  /**
   * The adopt button, kept for the same reason.
   */
  private View view2131296384;

  @UiThread
  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderDetailActivity_ViewBinding(final RefundOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'mRvApproval'", RecyclerView.class);
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    view2131296420 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not open the remarks editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_adopt, "method 'onViewClicked'");
    view2131296384 = view;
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
    RefundOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvApproval = null;
    target.mLayoutOperation = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the released activity.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
