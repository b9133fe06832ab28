/*
 * Static entry points for order-related navigation and label rendering. Purchase records open
 * directly with the order id in a Bundle. Payment records and order details first fetch data
 * through asynchronous callbacks and open their screens only from onNext. seeModalityOrderDetail
 * is a shortcut for the modal order-detail path. addCustomBuyHouseTypes rebuilds a container with
 * one inflated label per non-empty string.
 */
package com.pridania.app.dcontrol.compat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.PaymentRecordActivity;
import com.pridania.app.dcontrol.activity.PurchaseRecordActivity;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IIntentCompat;

public class OrderCompat {

    /**
     * 查看交易记录
     *
     * @param context Context
     * @param orderId 订单 ID
     */
    public static void seePurchaseRecord(Context context, int orderId) {
        Bundle bundle = new Bundle();
        // The key string must agree with the one the receiving activity reads, or the id is lost
        // in the hand-off.
        bundle.putInt("orderId", orderId);
        IIntentCompat.startActivity(context, PurchaseRecordActivity.class, bundle);
    }

    /**
     * 查看付款记录
     *
     * @param context Context
     * @param orderId 订单 ID
     */
    public static void seePaymentRecord(Context context, int orderId) {
        // The context is cast to IContext, so callers must pass a Context that implements it; the
        // payment screen opens only once the request delivers a record in onNext, and that record
        // travels as a Parcelable.
        HttpMethods.getOrderPaymentRecord((IContext) context, orderId, new Callback<NewPaymentRecord>() {
            @Override
            public void onNext(NewPaymentRecord record) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("paymentRecords", record);
                IIntentCompat.startActivity(context, PaymentRecordActivity.class, bundle);
            }
        });
    }

    /**
     * 查看订单详情
     *
     * @param iContext      Context
     * @param orderId       OrderId
     * @param isModalOrder  Is modal
     */
    public static void seeOrderDetail(IContext iContext, int orderId, boolean isModalOrder) {
        // The detail is fetched first; only when onNext delivers the entity are the deal infos
        // built from it and the detail opened with the isModalOrder flag.
        OrderDetailPresenter.getOrderDetail(iContext, orderId, new Callback<OrderDetail>() {
            @Override
            public void onNext(OrderDetail entity) {
                OrderInfos orderInfos = OrderInfos.createDeal(entity);
                OrderDetailPresenter.openOrderDetail(iContext.getContext(), entity, orderInfos, isModalOrder);
            }
        });
    }

    /**
     * 查看模态框订单详情
     *
     * @param iContext Context
     * @param orderId  OrderId
     */
    public static void seeModalityOrderDetail(IContext iContext, int orderId) {
        seeOrderDetail(iContext, orderId, true);
    }

    /**
     * 添加标签
     *
     * @param labelLayout 标签布局容器
     * @param labels      标签
     */
    public static void addCustomBuyHouseTypes(ViewGroup labelLayout, String... labels) {
        // A null container makes the call a no-op.
        if (labelLayout == null) {
            return;
        }
        // Clearing first makes repeated calls replace the labels rather than append to them.
        labelLayout.removeAllViews();
        Stream.of(labels).filter(label -> !TextUtils.isEmpty(label)).forEach(buyHouseType -> {
            // The view is inflated without attaching so that the parent's layout params are
            // produced; they are then cast to MarginLayoutParams, which the container must supply.
            TextView view = (TextView) IAppHelper.inflate(R.layout.layout_label_raised, labelLayout, false);
            view.setText(buyHouseType);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Only labels after the first get a left margin: for ("A", "", "B") the empty label is
            // filtered out, so A gets 0 and B gets sizeMarginSmall.
            params.leftMargin = labelLayout.getChildCount() != 0 ? IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginSmall) : 0;
            labelLayout.addView(view, params);
        });
    }
}
