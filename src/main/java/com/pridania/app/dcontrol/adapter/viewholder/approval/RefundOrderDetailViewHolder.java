/*
 * Chooses the view holder for each section of a refund order detail screen. create maps viewType 0
 * to 4 to a holder, and for type 0 it picks one of two property holders by contract type. It then
 * hands the order info and detail to any holder that extends OrderDetailViewHolder.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;

public class RefundOrderDetailViewHolder extends OrderDetailViewHolder {
    RefundOrderDetailViewHolder(@LayoutRes int res, @NonNull ViewGroup parent) {
        super(res, parent);
    }

    public static BaseViewHolder create(OrderDetail detail, OrderInfos orderInfos, int viewType, @NonNull ViewGroup parent) {
        BaseViewHolder holder = null;

        switch (viewType) {
            // For example, contract type RefundIdentify yields RefundIdentifyHousesInfoViewHolder
            // and any other type yields RefundHousesInfoViewHolder; orderInfos must be non-null
            // here.
            case 0:
                if (orderInfos.contractType == ContractType.RefundIdentify) {
                    holder = new RefundIdentifyHousesInfoViewHolder(parent);
                } else {
                    holder = new RefundHousesInfoViewHolder(parent);
                }

                break;
            case 1:
                holder = new RefundCustomInfoViewHolder(parent);
                break;
            case 2:
                holder = new RefundReasonViewHolder(parent, detail.getRefundReason());
                break;
            case 3:
                holder = new RefundAmountViewHolder(parent, detail);
                break;
            case 4:
                holder = new ApprovalProcessViewHolder(parent, detail);
                break;
        }

        // The shared fields are assigned only after construction, so constructors cannot use them.
        // RefundReasonViewHolder is not an OrderDetailViewHolder and receives its reason through
        // its constructor instead; any viewType outside 0–4 returns null.
        if (holder != null && holder instanceof OrderDetailViewHolder) {
            OrderDetailViewHolder orderDetailHolder = (OrderDetailViewHolder) holder;
            orderDetailHolder.mOrderInfo = orderInfos;
            orderDetailHolder.mOrderDetail = detail;
        }

        return holder;
    }


}
