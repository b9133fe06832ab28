/*
 * Shows a refund order that has already been refunded. It uses a fixed title, loads the detail
 * into the adapter, and on confirm submits refund parameters checked against the order's cost
 * type.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BaseFinanceOrderDetailAdapter;
import com.pridania.app.dcontrol.adapter.FinanceRefundedDetailAdapter;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.FinanceRefundParams;

import rx.Observer;

public class FinanceRefundedDetailActivity extends BaseFinanceOrderDetailActivity implements Observer<RefundOrderDetail> {

    private FinanceRefundedDetailAdapter mOrderDetailAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        super.initDatas(savedInstanceState);

        mBtnConfirm.setText(R.string.btn_confirm_refund);
        // The title is a fixed string, unlike the not-yet-refunded screen, which uses the refund
        // type name.
        setTitle(R.string.title_refund_detail);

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

        // The params are a new object and are not read from the adapter. isValid checks this
        // object as built against the cost type.
        FinanceRefundParams refundParams = new FinanceRefundParams();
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
        return mOrderDetailAdapter = new FinanceRefundedDetailAdapter();
    }

    @Override
    public void onNext(RefundOrderDetail refundOrderDetail) {
        // The detail only goes to the adapter; nothing else on screen changes here.
        mOrderDetailAdapter.setRefundOrderDetail(refundOrderDetail);
    }
}
