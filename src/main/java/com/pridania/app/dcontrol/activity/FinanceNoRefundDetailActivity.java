/*
 * Shows a refund order that has not been refunded yet. It loads the detail through the presenter
 * into the adapter, then on confirm validates the amounts entered in the adapter and submits the
 * refund.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BaseFinanceOrderDetailAdapter;
import com.pridania.app.dcontrol.adapter.FinanceNoRefundDetailAdapter;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.FinanceRefundParams;

import rx.Observer;

public class FinanceNoRefundDetailActivity extends BaseFinanceOrderDetailActivity implements Observer<RefundOrderDetail> {

  /**
   * This is assigned only in getOrderDetailAdapter and stays null until that runs.
   */
  private FinanceNoRefundDetailAdapter mOrderDetailAdapter;

  @Override
  public void initViews(Bundle savedInstanceState) {

  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    super.initDatas(savedInstanceState);

    mBtnConfirm.setText(R.string.btn_confirm_refund);
    // This activity is passed as the Observer, so the loaded detail arrives in onNext.
    getDetailPresenter().getRefundOrderDetail(this);
  }

  @Override
  public void initListeners(Bundle savedInstanceState) {

  }

  @Override
  public void onViewClicked() {

    RefundOrderDetail orderDetail = getDetailPresenter().getRefundOrderDetail();
    // With no detail loaded, a click does nothing.
    if(orderDetail == null) {
      return;
    }

    FinanceRefundParams refundParams = mOrderDetailAdapter.getRefundAmount();
    // Amounts come from the adapter and are checked against the order's cost type. Invalid input
    // sends no request.
    if(!refundParams.isValid(orderDetail.getCostType())) {
      return;
    }

    HttpMethods.confirmFinanceRefund(this, refundParams, (o) -> {
      showText(R.string.prompt_refund_success);
      finish();
    });
  }

  @Override
  protected BaseFinanceOrderDetailAdapter getOrderDetailAdapter() {
    return mOrderDetailAdapter = new FinanceNoRefundDetailAdapter();
  }

  @Override
  public void onNext(RefundOrderDetail refundOrderDetail) {
    mOrderDetailAdapter.setRefundOrderDetail(refundOrderDetail);
    // The title comes from the refund type's name, not from a fixed string.
    setTitle(refundOrderDetail.getRefundType().name);
  }
}
