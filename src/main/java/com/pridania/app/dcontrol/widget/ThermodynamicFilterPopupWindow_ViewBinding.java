/*
 * Connects ThermodynamicFilterPopupWindow to its inflated content: the constructor finds each of
 * the five filter buttons, sends their clicks to target.onViewClicked through debouncing
 * listeners, and fills target.mItemButtons in the order total, 1, 2, 3, loan. Each button is also
 * kept in its own field so unbind can detach its listener later. unbind works once: it clears the
 * target's list and every listener, and any further call throws.
 */
package com.pridania.app.dcontrol.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ThermodynamicFilterPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ThermodynamicFilterPopupWindow target;

  /**
   * This field and the four below each hold one button so unbind can remove its click listener.
   */
  private View view2131296427;

  private View view2131296378;

  private View view2131296379;

  private View view2131296380;

  private View view2131296408;

  @UiThread
  public ThermodynamicFilterPopupWindow_ViewBinding(ThermodynamicFilterPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout, and the description string names
    // which member needed it.
    view = Utils.findRequiredView(source, R.id.btn_total_thermodynamic_filter, "method 'onViewClicked'");
    view2131296427 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1_thermodynamic_filter, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2_thermodynamic_filter, "method 'onViewClicked'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_thermodynamic_filter, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loan_thermodynamic_filter, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks that each view is a Button; this order gives index 0 to
    // total and index 4 to loan, matching onViewClicked.
    target.mItemButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_total_thermodynamic_filter, "field 'mItemButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_1_thermodynamic_filter, "field 'mItemButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_2_thermodynamic_filter, "field 'mItemButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_3_thermodynamic_filter, "field 'mItemButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_loan_thermodynamic_filter, "field 'mItemButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermodynamicFilterPopupWindow target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the popup's select cannot be used, because mItemButtons is null.
    target.mItemButtons = null;

    // The anonymous listeners hold the target, so they are removed to drop that reference from the
    // views.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
