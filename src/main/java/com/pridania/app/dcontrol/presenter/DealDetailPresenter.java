/*
 * Opens deal detail screens and builds the deal detail menu, on top of the order detail presenter
 * it extends. The static openDealDetail picks the target screen from the contract type.
 * openSuperiorDealDetail reuses it with order info built from the current order.
 */
package com.pridania.app.dcontrol.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.DealDetailActivity;
import com.pridania.app.dcontrol.activity.RefundOrderDetailActivity;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.util.IIntentCompat;

public class DealDetailPresenter extends OrderDetailPresenter {
    public DealDetailPresenter(@NonNull DealDetailActivity activity) {
        super(activity);
    }

    @Override
    public void openSuperiorDealDetail(Context context, ContractType contractType, int orderId) {
        OrderInfos orderInfos = OrderInfos.create(getOrderInfo(), contractType, orderId);
        openDealDetail(context, orderInfos);
    }

    /**
     * The cases have no break, so a Signed order also runs the Subscribe step. Signed adds refund,
     * then subscribe at 0, then identify at 0, giving identify, subscribe, refund. Subscribe gives
     * identify, refund, and any other type gives refund alone.
     */
    public String[] getMoreItems() {
        List<String> list = new ArrayList<>();
        list.add(getActivity().getString(R.string.btn_apply_refund));
        switch (getOrderInfo().contractType) {
            case Signed:
                list.add(0, getActivity().getString(R.string.btn_see_subscribe_order));
            case Subscribe:
                list.add(0, getActivity().getString(R.string.btn_see_identify_order));
            default:
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * The order info is passed under the key orderInfo. Refund contract types open the refund
     * detail screen, and all others open the deal detail screen.
     */
    public static void openDealDetail(Context context, OrderInfos orderInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderInfo", orderInfo);
        if (orderInfo.contractType.isRefund()) {
            IIntentCompat.startActivity(context, RefundOrderDetailActivity.class, bundle);
        } else {
            IIntentCompat.startActivity(context, DealDetailActivity.class, bundle);
        }
    }
}
