/*
 * Shows a collection order that has already been collected. It loads the detail and hands it to
 * the adapter without overriding a confirm action.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.adapter.BaseFinanceOrderDetailAdapter;
import com.pridania.app.dcontrol.adapter.FinanceTakedDetailAdapter;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;

import rx.Observer;

public class FinanceTakedDetailActivity extends BaseFinanceOrderDetailActivity implements Observer<TakeOrderDetail> {

  private FinanceTakedDetailAdapter mDetailAdapter;

  @Override
  public void initViews(Bundle savedInstanceState) {

  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    super.initDatas(savedInstanceState);

    getDetailPresenter().getTakeOrderDetail(this);
  }

  @Override
  public void initListeners(Bundle savedInstanceState) {

  }

  @Override
  protected BaseFinanceOrderDetailAdapter getOrderDetailAdapter() {
    return mDetailAdapter = new FinanceTakedDetailAdapter();
  }

  @Override
  public void onNext(TakeOrderDetail takeOrderDetail) {
    // A null notify status is passed to the adapter as the no-collection flag.
    boolean isNoCollection = getNotifyStatus() == null;
    mDetailAdapter.setOrderDetail(takeOrderDetail, isNoCollection);
  }
}
