/*
 * Shows an order whose payment has not been collected yet. It loads the detail into the adapter,
 * and on confirm submits the collection parameters the adapter returns, then closes with a success
 * prompt.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BaseFinanceOrderDetailAdapter;
import com.pridania.app.dcontrol.adapter.FinanceNoTakeDetailAdapter;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.FinanceTakeParams;

import rx.Observer;

public class FinanceNoTakeDetailActivity extends BaseFinanceOrderDetailActivity implements Observer<TakeOrderDetail> {

  private FinanceNoTakeDetailAdapter mDetailAdapter;

  @Override
  public void initViews(Bundle savedInstanceState) {

  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    super.initDatas(savedInstanceState);

    mBtnConfirm.setText(R.string.btn_confirm_make_collection);
    // This activity is the Observer, so the result comes back through onNext.
    getDetailPresenter().getTakeOrderDetail(this);
  }

  @Override
  public void initListeners(Bundle savedInstanceState) {

  }

  @Override
  public void onViewClicked() {
    FinanceTakeParams takeParams = mDetailAdapter.getValidTakeParams();
    // The adapter returns null when its input is not valid, and then no request is made.
    if (takeParams == null) {
      return;
    }

    HttpMethods.confirmFinanceTake(this, takeParams, (o) -> {
      showText(R.string.prompt_take_success);
      finish();
    });
  }

  @Override
  protected BaseFinanceOrderDetailAdapter getOrderDetailAdapter() {
    // Assigning inside the return keeps a typed reference for onViewClicked and onNext.
    return mDetailAdapter = new FinanceNoTakeDetailAdapter(this);
  }

  @Override
  public void onNext(TakeOrderDetail takeOrderDetail) {
      // The adapter holds the detail that getValidTakeParams later reads.
      mDetailAdapter.setOrderDetail(takeOrderDetail);
  }
}
