/*
 * Factory and shared state for approval order-detail rows. create maps an adapter view type to a
 * concrete holder, then gives each OrderDetailViewHolder the order detail and order info it reads
 * when bound. Subclasses read that state through the package-private getters.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;

public class OrderDetailViewHolder extends BaseViewHolder {
    OrderDetail mOrderDetail;
    OrderInfos mOrderInfo;

    OrderDetailViewHolder(@LayoutRes int layout, @NonNull ViewGroup parent) {
        super(layout, parent);
    }

    OrderInfos getOrderInfo() {
        return mOrderInfo;
    }

    OrderDetail getOrderDetail() {
        return mOrderDetail;
    }

    /**
     * Type 0 depends on the contract type and house type; 1 through 5 each map to one holder
     * class. Any other view type, or a house type not listed, returns null. For example, type 0
     * with a non-Identify contract and Shops gives ApprovalShopsViewHolder.
     */
    public static BaseViewHolder create(OrderDetail orderDetail, OrderInfos orderInfos,
                                        int viewType, @NonNull ViewGroup parent) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new ApprovalCustomInfoViewHolder(parent);
                break;

            case 0:
                // orderInfos is dereferenced only for view type 0, where the contract type and
                // house type pick the layout.
                if (orderInfos.contractType == ContractType.Identify) {
                    holder = new ApprovalIdentifyViewHolder(parent);
                } else {
                    switch (orderInfos.housesType) {
                        case Residence:
                        case Apartment:
                            holder = new ApprovalResidenceViewHolder(parent);
                            break;
                        case Shops:
                            holder = new ApprovalShopsViewHolder(parent);
                            break;
                        case Parking:
                            holder = new ApprovalParkingViewHolder(parent);
                            break;
                    }
                }
                break;

            case 3:
                holder = new ApprovalAscriptionViewHolder(parent);
                break;

            case 2:
                holder = new ApprovalFundPaymentViewHolder(parent);
                break;

            case 5:
                // The process holder is the only one that also gets orderDetail through its
                // constructor.
                holder = new ApprovalProcessViewHolder(parent, orderDetail);
                break;

            case 4:
                holder = new ApprovalModifyInfoViewHolder(parent);
                break;
        }

        // The fields are set after construction, so subclass constructors cannot read them; they
        // become available only from bind onward. The null check is already covered by instanceof.
        if (holder != null && holder instanceof OrderDetailViewHolder) { // 设置订单信息对象
            final OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) holder;
            orderDetailViewHolder.mOrderInfo = orderInfos;
            orderDetailViewHolder.mOrderDetail = orderDetail;
        }

        return holder;
    }
}
