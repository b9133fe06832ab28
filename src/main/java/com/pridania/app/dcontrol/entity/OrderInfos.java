/*
 * Immutable identity of an order: its id, contract type, approval status, house type and order
 * type, passed between components as a Parcelable. Apart from parcel reading, instances come from
 * static factories of three kinds. Some copy another OrderInfos with the contract type or id
 * replaced, some build from raw values and fix the OrderType, and some read their values from a
 * DealOrder or an OrderDetail. Changing any value means building a new instance through one of
 * these factories. Each enum field is parcelled as its ordinal, or -1 when null.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.OrderType;

/**
 * Final class with public final fields: callers read the values directly and cannot reassign them
 * after construction.
 */
public final class OrderInfos implements Parcelable {
    public final int orderId;
    public final ContractType contractType;
    public final ApprovalStatus approvalStatus;
    public final HousesType housesType;
    public final OrderType orderType;

    private OrderInfos(int orderId, ContractType contractType, ApprovalStatus approvalStatus, HousesType housesType, OrderType orderType) {
        this.orderId = orderId;
        this.contractType = contractType;
        this.approvalStatus = approvalStatus;
        this.housesType = housesType;
        this.orderType = orderType;
    }

    /**
     * Copies every field, so the result equals the source in all five values.
     */
    public static OrderInfos create(OrderInfos infos) {
        return new OrderInfos(infos.orderId, infos.contractType, infos.approvalStatus, infos.housesType, infos.orderType);
    }

    /**
     * Same order with a different contract type. The id and the other three fields are kept.
     */
    public static OrderInfos create(OrderInfos orderInfos, ContractType contractType) {
        return new OrderInfos(orderInfos.orderId, contractType, orderInfos.approvalStatus, orderInfos.housesType, orderInfos.orderType);
    }

    /**
     * Replaces both the contract type and the id. Status, house type and order type come from the
     * source.
     */
    public static OrderInfos create(OrderInfos orderInfos, ContractType contractType, int orderId) {
        return new OrderInfos(orderId, contractType, orderInfos.approvalStatus, orderInfos.housesType, orderInfos.orderType);
    }

    /**
     * The four raw-value builders differ only in the OrderType they fix; this one uses
     * InsidPurchase.
     */
    public static OrderInfos createInside(int orderId, ContractType contractType, ApprovalStatus approvalStatus, HousesType housesType) {
        return new OrderInfos(orderId, contractType, approvalStatus, housesType, OrderType.InsidPurchase);
    }

    public static OrderInfos createDeal(int orderId, ContractType contractType, ApprovalStatus approvalStatus, HousesType housesType) {
        return new OrderInfos(orderId, contractType, approvalStatus, housesType, OrderType.DealOrder);
    }

    public static OrderInfos createApproval(int orderId, ContractType contractType, ApprovalStatus approvalStatus, HousesType housesType) {
        return new OrderInfos(orderId, contractType, approvalStatus, housesType, OrderType.ApprovalOrder);
    }

    public static OrderInfos createRefund(int orderId, ContractType contractType, ApprovalStatus approvalStatus, HousesType housesType) {
        return new OrderInfos(orderId, contractType, approvalStatus, housesType, OrderType.RefundOrder);
    }

    /**
     * Reads the id, status and house type from the DealOrder, but takes the contract type as an
     * argument, so it can differ from the order's own.
     */
    public static OrderInfos create(DealOrder order, ContractType contractType, OrderType orderType) {
        return new OrderInfos(order.getId(), contractType, order.getStatus(), order.getHousesType(), orderType);
    }

    /**
     * Uses the order's own contract type. The single-argument createX(DealOrder) helpers below
     * route here, while the createX(DealOrder, ContractType) helpers call the three-argument form
     * directly.
     */
    public static OrderInfos create(DealOrder order, OrderType orderType) {
        return create(order, order.getContractType(), orderType);
    }

    public static OrderInfos createInside(DealOrder order, ContractType contractType) {
        return create(order, contractType, OrderType.InsidPurchase);
    }

    public static OrderInfos createDeal(DealOrder order, ContractType contractType) {
        return create(order, contractType, OrderType.DealOrder);
    }

    public static OrderInfos createApproval(DealOrder order, ContractType contractType) {
        return create(order, contractType, OrderType.ApprovalOrder);
    }

    public static OrderInfos createRefund(DealOrder order, ContractType contractType) {
        return create(order, contractType, OrderType.RefundOrder);
    }

    public static OrderInfos createInside(DealOrder order) {
        return create(order, OrderType.InsidPurchase);
    }

    public static OrderInfos createDeal(DealOrder order) {
        return create(order, OrderType.DealOrder);
    }

    public static OrderInfos createApproval(DealOrder order) {
        return create(order, OrderType.ApprovalOrder);
    }

    public static OrderInfos createRefund(DealOrder order) {
        return create(order, OrderType.RefundOrder);
    }

    /**
     * Keeps the source's four values but sets OrderType to RefundOrder, whatever the source held.
     */
    public static OrderInfos createRefund(OrderInfos orderInfos) {
        return createRefund(orderInfos.orderId, orderInfos.contractType, orderInfos.approvalStatus, orderInfos.housesType);
    }

    /**
     * Builds straight from an OrderDetail. Only the DealOrder and ApprovalOrder variants exist for
     * this source.
     */
    public static OrderInfos createDeal(OrderDetail detail) {
        return new OrderInfos(detail.getId(), detail.getContractType(), detail.getStatus(), detail.getHousesType(), OrderType.DealOrder);
    }

    public static OrderInfos createApproval(OrderDetail detail) {
        return new OrderInfos(detail.getId(), detail.getContractType(), detail.getStatus(), detail.getHousesType(), OrderType.ApprovalOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        // The writes must stay in the Parcel constructor's order: id, contract type, approval
        // status, house type, order type. -1 stands for null. For example, a null approvalStatus
        // writes -1 and reads back as null, while a set value writes its ordinal and reads back as
        // that constant.
        dest.writeInt(this.contractType == null ? -1 : this.contractType.ordinal());
        dest.writeInt(this.approvalStatus == null ? -1 : this.approvalStatus.ordinal());
        dest.writeInt(this.housesType == null ? -1 : this.housesType.ordinal());
        dest.writeInt(this.orderType != null ? this.orderType.ordinal() : -1);
    }

    protected OrderInfos(Parcel in) {
        this.orderId = in.readInt();
        int tmpContractType = in.readInt();
        // Indexes values() with the stored ordinal, so the writing and reading sides must use the
        // same enum constant order.
        this.contractType = tmpContractType == -1 ? null : ContractType.values()[tmpContractType];
        int tmpApprovalStatus = in.readInt();
        this.approvalStatus = tmpApprovalStatus == -1 ? null : ApprovalStatus.values()[tmpApprovalStatus];
        int tmpHouseType = in.readInt();
        this.housesType = tmpHouseType == -1 ? null : HousesType.values()[tmpHouseType];
        int tmpOrderType = in.readInt();
        this.orderType = tmpOrderType == -1 ? null : OrderType.values()[tmpOrderType];
    }

    public static final Creator<OrderInfos> CREATOR = new Creator<OrderInfos>() {
        @Override
        public OrderInfos createFromParcel(Parcel source) {
            return new OrderInfos(source);
        }

        @Override
        public OrderInfos[] newArray(int size) {
            return new OrderInfos[size];
        }
    };
}
