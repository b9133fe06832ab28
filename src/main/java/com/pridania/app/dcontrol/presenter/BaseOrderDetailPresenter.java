/*
 * Builds the detail screen for one order. The constructor reads the order summary passed in the
 * activity's bundle under "orderInfo" and picks the screen title from its contract type. The full
 * detail comes either from the bundle under "orderDetail" or from an HTTP request by order id. On
 * both paths, addCreator prepends a creation record to the audit node list, and the result is kept
 * in mOrderDetail.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

import rx.Observer;

class BaseOrderDetailPresenter<Activity extends BaseActivity> extends BasePresenter<Activity> {

    private OrderInfos mOrderInfo;
    @Nullable
    private OrderDetail mOrderDetail;

    BaseOrderDetailPresenter(@NonNull Activity activity) {
        super(activity);
        // The bundle must hold "orderInfo", because the switch below dereferences it and its
        // contract type with no null check.
        mOrderInfo = BundleCompat.getParcelable(activity, "orderInfo");
        // Contract types not listed here leave the activity's current title unchanged.
        switch (mOrderInfo.contractType) {
            case Identify:
                activity.setTitle(R.string.title_identify_detail);
                break;
            case Subscribe:
                activity.setTitle(R.string.title_subscribe_detail);
                break;
            case Signed:
                activity.setTitle(R.string.title_signed_detail);
                break;
            case RefundIdentify:
                activity.setTitle(R.string.title_refund_identify_detail);
                break;
            case RefundSubscribe:
                activity.setTitle(R.string.title_refund_subscribe_detail);
                break;
            case RefundSigned:
                activity.setTitle(R.string.title_refund_signed_detail);
                break;
        }
    }

    public OrderInfos getOrderInfo() {
        return mOrderInfo;
    }

    @Nullable
    public OrderDetail getOrderDetail() {
        // The bundle value is decorated once and then cached. If the bundle holds no detail, the
        // field stays null and the bundle is read again on the next call.
        if (mOrderDetail == null) {
            mOrderDetail = BundleCompat.getParcelable(getActivity(), "orderDetail");
            mOrderDetail = addCreator(mOrderDetail);
        }
        return mOrderDetail;
    }

    public void getOrderDetail(Observer<OrderDetail> observer) {
        getOrderDetail(getActivity(), mOrderInfo.orderId, new Callback<OrderDetail>(observer) {
            @Override
            public void onNext(OrderDetail orderDetail) {
                // The field is assigned before the observer is notified, so getOrderDetail()
                // called from the observer already returns the fetched detail, which replaces any
                // bundle copy.
                super.onNext(mOrderDetail = addCreator(orderDetail));
            }
        });
    }

    /**
     * Unlike the instance overload, this passes the response straight through: no creator record
     * is added and nothing is cached.
     */
    public static void getOrderDetail(IContext context, int orderId, Observer<OrderDetail> observer) {
        HttpMethods.getOrderDetail(context, orderId, observer);
    }

    // Prepends a record for the order's creator to the audit node list
    private static OrderDetail addCreator(@Nullable OrderDetail orderDetail) {
        if (orderDetail == null) {
            return null;
        }
        List<OrderDetail.AuditNodeRecord> auditNodeRecordList = orderDetail.getAuditNodeRecords();
        if (auditNodeRecordList == null) {
            auditNodeRecordList = new ArrayList<>();
        }
        int staffBuildingId = orderDetail.getStaffBuildingId();
        String operationOrderStaffName = orderDetail.getOperationOrderStaffName();
        // When the order's staff building id equals the signed-in staff id, the record shows the
        // label_me string; otherwise it shows the operating staff name.
        String staffName = staffBuildingId == AccountHelper.getStaffId() ? IAppHelper.getString(R.string.label_me) : operationOrderStaffName;
        OrderDetail.AuditNodeRecord createRecord = new OrderDetail.AuditNodeRecord();
        createRecord.setStatus(1);
        createRecord.setAuditStaffName(staffName);
        // The timestamp is the moment this method runs, not a value from the response.
        createRecord.setCreateDate(DateFormatCompat.formatYMDHMS(new Date()).toString());
        // Index 0 puts the creator first. The set call below is needed when the list was freshly
        // created because the detail had none.
        auditNodeRecordList.add(0, createRecord);
        orderDetail.setAuditNodeRecords(auditNodeRecordList);
        return orderDetail;
    }
}
