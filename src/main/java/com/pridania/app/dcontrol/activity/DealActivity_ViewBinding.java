/*
 * Binds DealActivity's time and type buttons from the layout and sends clicks on both to
 * onViewClicked. It keeps the two views so that unbind can detach their listeners and clear the
 * activity's fields.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  /**
   * Held only so that unbind can remove the time button's click listener.
   */
  private View view2131296425;

  /**
   * Held only so that unbind can remove the type button's click listener.
   */
  private View view2131296399;

  @UiThread
  public DealActivity_ViewBinding(DealActivity target) {
    // Searches the whole window's decor view, so the content view must already be set;
    // findRequiredView throws if the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealActivity_ViewBinding(final DealActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewClicked'");
    target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", AppCompatButton.class);
    view2131296425 = view;
    // The debouncing listener collapses rapid repeated clicks into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deal_type, "field 'mBtnDealType' and method 'onViewClicked'");
    target.mBtnDealType = Utils.castView(view, R.id.btn_deal_type, "field 'mBtnDealType'", Button.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above instead of touching
    // views again.
    this.target = null;

    target.mBtnTime = null;
    target.mBtnDealType = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
