/*
 * Connects HousesFragment to its inflated view. The constructor finds each required view by id,
 * casts it and stores it in the fragment's matching field, and sends clicks on the door and
 * add-deal buttons to onViewClicked. unbind reverses this: it clears the fields and removes both
 * click listeners, and may run only once per binding.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class HousesFragment_ViewBinding implements Unbinder {
  private HousesFragment target;

  /**
   * The button views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View doorView;

  private View addDealView;

  @UiThread
  public HousesFragment_ViewBinding(final HousesFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.mFloorExcel = Utils.findRequiredViewAsType(source, R.id.layout_floor_excel, "field 'mFloorExcel'", ViewGroup.class);
    target.mLayoutMarketingControl = Utils.findRequiredViewAsType(source, R.id.layout_marketing_control, "field 'mLayoutMarketingControl'", LinearLayout.class);
    target.mTvSald = Utils.findRequiredViewAsType(source, R.id.tv_sald, "field 'mTvSald'", AppCompatTextView.class);
    target.mTvNotSale = Utils.findRequiredViewAsType(source, R.id.tv_not_sale, "field 'mTvNotSale'", AppCompatTextView.class);
    target.mTvMarketingControl = Utils.findRequiredViewAsType(source, R.id.tv_marketing_control, "field 'mTvMarketingControl'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_door, "field 'mBtnDoor' and method 'onViewClicked'");
    target.mBtnDoor = Utils.castView(view, R.id.btn_door, "field 'mBtnDoor'", AppCompatButton.class);
    doorView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_deal, "field 'mBtnAddDeal' and method 'onViewClicked'");
    target.mBtnAddDeal = Utils.castView(view, R.id.btn_add_deal, "field 'mBtnAddDeal'", AppCompatButton.class);
    addDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloorExcel = null;
    target.mLayoutMarketingControl = null;
    target.mTvSald = null;
    target.mTvNotSale = null;
    target.mTvMarketingControl = null;
    target.mBtnDoor = null;
    target.mBtnAddDeal = null;
    target.mLoadPromptView = null;

    // Removing the listeners stops the buttons from holding a reference to the fragment after
    // unbind.
    doorView.setOnClickListener(null);
    doorView = null;
    addDealView.setOnClickListener(null);
    addDealView = null;
  }
}
