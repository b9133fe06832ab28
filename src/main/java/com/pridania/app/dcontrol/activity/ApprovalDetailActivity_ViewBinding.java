/*
 * Adds ApprovalDetailActivity's bindings on top of the order-detail ones. The superclass binds the
 * shared views first. This class then finds the operation layout and sends debounced clicks from
 * the refuse and adopt buttons to the same onViewClicked, which tells them apart by view id.
 * unbind clears this class's field and both listeners before delegating to the superclass, and it
 * throws if called twice.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalDetailActivity_ViewBinding extends OrderDetailActivity_ViewBinding {
  private ApprovalDetailActivity target;

  private View view2131296420;

  private View view2131296384;

  @UiThread
  public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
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
  public void unbind() {
    ApprovalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutOperation = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;

    // The superclass is unbound last, after this class's own references are released.
    super.unbind();
  }
}
