/*
 * Connects NewBackPaymentStatisticsFragment's fields to the views found by id in the inflated
 * layout. It also routes clicks on the today layout to onViewClicked. The constructor must run
 * before the fragment reads any bound field, and unbind reverses every assignment and detaches the
 * listener.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.PieChartView;

public class NewBackPaymentStatisticsFragment_ViewBinding implements Unbinder {
  private NewBackPaymentStatisticsFragment target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View layoutTodayBackPayment;

  @UiThread
  public NewBackPaymentStatisticsFragment_ViewBinding(final NewBackPaymentStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error message.
    target.mTvTodayBackPayment = Utils.findRequiredViewAsType(source, R.id.tv_today_back_payment, "field 'mTvTodayBackPayment'", TextView.class);
    target.mTvReceivablesAmount = Utils.findRequiredViewAsType(source, R.id.tv_receivables_amount, "field 'mTvReceivablesAmount'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
    target.mTvNoBackPayment = Utils.findRequiredViewAsType(source, R.id.tv_no_back_payment, "field 'mTvNoBackPayment'", TextView.class);
    target.mTvBackPaymented = Utils.findRequiredViewAsType(source, R.id.tv_back_paymented, "field 'mTvBackPaymented'", TextView.class);
    target.mViewHouseFund = Utils.findRequiredView(source, R.id.view_house_fund, "field 'mViewHouseFund'");
    target.mViewDownPayment = Utils.findRequiredView(source, R.id.view_down_payment, "field 'mViewDownPayment'");
    target.mViewLoan = Utils.findRequiredView(source, R.id.view_loan, "field 'mViewLoan'");
    target.mLayoutIndicate = Utils.findRequiredViewAsType(source, R.id.layout_indicate, "field 'mLayoutIndicate'", LinearLayout.class);
    target.mTvHosueFund = Utils.findRequiredViewAsType(source, R.id.tv_house_fund, "field 'mTvHosueFund'", TextView.class);
    target.mTvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'mTvDownPayment'", TextView.class);
    target.mTvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'mTvLoan'", TextView.class);
    // The description names the method rather than a field, because this view is only needed for
    // the click listener and is not stored on the fragment.
    View view = Utils.findRequiredView(source, R.id.layout_today_back_payment, "method 'onViewClicked'");
    layoutTodayBackPayment = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not start the
    // activity twice.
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
    NewBackPaymentStatisticsFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayBackPayment = null;
    target.mTvReceivablesAmount = null;
    target.mPieChart = null;
    target.mTvNoBackPayment = null;
    target.mTvBackPaymented = null;
    target.mViewHouseFund = null;
    target.mViewDownPayment = null;
    target.mViewLoan = null;
    target.mLayoutIndicate = null;
    target.mTvHosueFund = null;
    target.mTvDownPayment = null;
    target.mTvLoan = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    layoutTodayBackPayment.setOnClickListener(null);
    layoutTodayBackPayment = null;
  }
}
