/*
 * Opens the refund detail screen, passing only the OrderInfos under "orderInfo"; the presenter
 * adds nothing to the order-detail behavior it inherits from its base class.
 */
package com.pridania.app.dcontrol.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.activity.RefundDetailActivity;
import com.pridania.app.dcontrol.entity.OrderInfos;

import net.izhuo.app.library.util.IIntentCompat;

public class RefundDetailPresenter extends BaseOrderDetailPresenter<RefundDetailActivity> {

    public RefundDetailPresenter(@NonNull RefundDetailActivity activity) {
        super(activity);
    }

    public static void openRefundDetail(Context context, OrderInfos orderInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderInfo", orderInfo);
        IIntentCompat.startActivity(context, RefundDetailActivity.class, bundle);
    }
}
