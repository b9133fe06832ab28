/*
 * Backs a finance order detail screen that shows either a refund record or a take record, both
 * fetched by the recordId extra. Each fetch method stores its result before handing it to the
 * caller's observer. seeContractDetail then uses whichever stored detail is present to open the
 * related order. The notify status comes from the approvalStatus extra.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import rx.Observer;

public class FinanceOrderDetailPresenter extends BasePresenter<BaseActivity> {

    private RefundOrderDetail   mRefundOrderDetail;
    private TakeOrderDetail     mTakeOrderDetail;
    private NotifyStatus        mNotifyStatus;
    private int                 mRecordId;

    public FinanceOrderDetailPresenter(@NonNull BaseActivity activity) {
        super(activity);
        mNotifyStatus = (NotifyStatus) BundleCompat.getSerializable(activity, "approvalStatus");
        // Bundle.getInt yields 0 when recordId is absent, and that 0 is then sent in both detail
        // requests.
        mRecordId = activity.getBundle().getInt("recordId");
    }

    /**
     * The refund detail wins when both are loaded. An order id of 0, including when nothing has
     * loaded yet, returns without opening anything.
     */
    public void seeContractDetail() {
        int orderId = 0;
        if (mRefundOrderDetail != null) {
            orderId = mRefundOrderDetail.getOrderId();
        } else if(mTakeOrderDetail != null) {
            orderId = mTakeOrderDetail.getOrderId();
        }
        if (orderId == 0) {
            return;
        }
        OrderCompat.seeModalityOrderDetail(getActivity(), orderId);
    }

    public NotifyStatus getNotifyStatus() {
        // Retries the bundle read when the constructor found no status.
        if (mNotifyStatus == null) {
            mNotifyStatus = (NotifyStatus) BundleCompat.getSerializable(getActivity(), "approvalStatus");
        }
        return mNotifyStatus;
    }

    @Nullable
    public RefundOrderDetail getRefundOrderDetail() {
        return mRefundOrderDetail;
    }

    public void getRefundOrderDetail(Observer<RefundOrderDetail> observer) {
        HttpMethods.getRefundOrderDetail(getActivity(), mRecordId, new Callback<RefundOrderDetail>(observer) {
            @Override
            public void onNext(RefundOrderDetail refundOrderDetail) {
                // The detail is stored before super.onNext, so the observer can already read it
                // back through getRefundOrderDetail and seeContractDetail can use it.
                mRefundOrderDetail = refundOrderDetail;
                super.onNext(refundOrderDetail);
            }
        });
    }

    public void getTakeOrderDetail(Observer<TakeOrderDetail> observer) {
        HttpMethods.getTakeOrderDetail(getActivity(), mRecordId, new Callback<TakeOrderDetail>(observer) {
            @Override
            public void onNext(TakeOrderDetail takeOrderDetail) {
                mTakeOrderDetail = takeOrderDetail;
                super.onNext(takeOrderDetail);
            }
        });
    }

}
