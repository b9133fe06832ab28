/*
 * Shows the back-payment customer list for one staff member. initViews reads the title, houses
 * type and pay type from the launching bundle and builds the adapter with the two enums. initDatas
 * attaches that adapter and starts one of two requests. The activity is the request's own
 * Observer, so each result lands straight in the adapter. initDatas depends on initViews having
 * run first, because it uses the adapter and mPayType created there.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BackPaymentCustomDetailAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.BackPaymentCustom;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.List;

import rx.Observer;

public class BackPaymentCustomDetailActivity extends BaseActivity implements Observer<List<BackPaymentCustom>> {

    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;

    private BackPaymentCustomDetailAdapter mCustomDetailAdapter;

    private HousesType mHousesType;
    private PayType mPayType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getBundle().getString("title"));
        mHousesType = BundleCompat.getSerializable(this, "housesType");
        mPayType = BundleCompat.getSerializable(this, "payType");

        mCustomDetailAdapter = new BackPaymentCustomDetailAdapter(mHousesType, mPayType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomDetailAdapter);

        // Bundle.getInt returns 0 when a key is absent. "staffId" is added by
        // BackPaymentDetailActivity.onItemClick. "paymentType" arrives because that screen copies
        // its own incoming bundle forward.
        int staffId = getBundle().getInt("staffId");
        int paymentType = getBundle().getInt("paymentType");

        // Only LumpSum uses the lump-sum request. Every other pay type goes to the loan request,
        // including a null one when the bundle carried no "payType".
        if (mPayType == PayType.LumpSum) { // 回款类型：一次性付款
            HttpMethods.getBackPaymentCustomsLumpSum(this, staffId, mHousesType, mPayType, paymentType, this);
        } else {
            HttpMethods.getBackPaymentCustomsLoan(this, staffId, mHousesType, mPayType, paymentType, this);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_back_payment_custom_detail;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // On a failed request the list is emptied, so rows from an earlier load are not left on
        // screen.
        mCustomDetailAdapter.clear();
    }

    @Override
    public void onNext(List<BackPaymentCustom> response) {
        // Each emission replaces the adapter contents rather than appending to them.
        mCustomDetailAdapter.set(response);
    }
}
