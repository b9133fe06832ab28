/*
 * Holds one order's refundable amounts and payee names per cost category and maps a CostType to
 * the matching pair. getCostTypes lists the categories whose amount is positive, in a fixed order.
 * getRefundParty and getRefundAmount then pick the name and amount for each of those types.
 * DownPayment and HouseFund share the down payment fields, and PayType decides which of the two is
 * listed. Parcelling writes and reads the eleven fields in declaration order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.PayType;

import java.util.ArrayList;
import java.util.List;

/**
 * Per cost type amounts and payee names, used to prefill refund entries. order/getRefundFillInInfo
 * sends the amounts in fen.
 */
public class RefundOrderFillInfo implements Parcelable {

    private int id;
    // 订单类型
    private int orderType;
    // 购房类型
    private int purchaserType;
    // 团购费(金额)
    private double grouponAmount;
    // 团购费网站名称
    private String grouponReceiverName;
    // 定金(金额)
    private double fromAmount;
    // 定金退款方(姓名)
    private String fromReceiverName;
    // 其它(金额)
    private double depositAmount;
    // 其它退款方(姓名)
    private String depositReceiverName;
    // 首付款(金额)
    private double downPaymentsAmount;
    // 首付款退款方(姓名)
    private String downPaymentsReceiverName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPurchaserType() {
        return purchaserType;
    }

    public void setPurchaserType(int purchaserType) {
        this.purchaserType = purchaserType;
    }

    public double getGrouponAmount() {
        return grouponAmount;
    }

    public void setGrouponAmount(double grouponAmount) {
        this.grouponAmount = grouponAmount;
    }

    public String getGrouponReceiverName() {
        return grouponReceiverName;
    }

    public void setGrouponReceiverName(String grouponReceiverName) {
        this.grouponReceiverName = grouponReceiverName;
    }

    public double getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(double fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getFromReceiverName() {
        return fromReceiverName;
    }

    public void setFromReceiverName(String fromReceiverName) {
        this.fromReceiverName = fromReceiverName;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getDepositReceiverName() {
        return depositReceiverName;
    }

    public void setDepositReceiverName(String depositReceiverName) {
        this.depositReceiverName = depositReceiverName;
    }

    public double getDownPaymentsAmount() {
        return downPaymentsAmount;
    }

    public void setDownPaymentsAmount(double downPaymentsAmount) {
        this.downPaymentsAmount = downPaymentsAmount;
    }

    public String getDownPaymentsReceiverName() {
        return downPaymentsReceiverName;
    }

    public void setDownPaymentsReceiverName(String downPaymentsReceiverName) {
        this.downPaymentsReceiverName = downPaymentsReceiverName;
    }

    /**
     * Maps OnlineRetailers to the groupon name, Deposit to the deposit name and IdentifyAmount to
     * the from name, while DownPayment and HouseFund both map to the down payment name. Any other
     * CostType returns null.
     */
    public String getRefundParty(CostType costType) {
        String refundParty = null;
        // Switching on a null enum throws NullPointerException, so costType must not be null here
        // or in getRefundAmount.
        switch (costType) {
            case OnlineRetailers:
                refundParty = grouponReceiverName;
                break;
            case Deposit:
                refundParty = depositReceiverName;
                break;
            case IdentifyAmount:
                refundParty = fromReceiverName;
                break;
            // Both cases fall through to the same branch, because a lump sum and a down payment
            // draw on the same stored amount.
            case DownPayment:
            case HouseFund:
                refundParty = downPaymentsReceiverName;
                break;
        }
        return refundParty;
    }

    /**
     * Uses the same mapping as getRefundParty. Unmatched types return 0, which fails amount > 0
     * checks such as RefundAmount.isValid.
     */
    public double getRefundAmount(CostType costType) {
        double amount = 0d;
        switch (costType) {
            case OnlineRetailers:
                amount = grouponAmount;
                break;
            case Deposit:
                amount = depositAmount;
                break;
            case IdentifyAmount:
                amount = fromAmount;
                break;
            case DownPayment:
            case HouseFund:
                amount = downPaymentsAmount;
                break;
        }
        return amount;
    }

    /**
     * Types are added in the order IdentifyAmount, OnlineRetailers, Deposit, then the down payment
     * type, and only for amounts > 0. Example: from 0, groupon 300, deposit 0, downPayments 5000
     * gives [OnlineRetailers, HouseFund] for LumpSum and [OnlineRetailers, DownPayment] for any
     * other pay type. All zeros give an empty list.
     */
    public List<CostType> getCostTypes(PayType payType) {
        final List<CostType> types = new ArrayList<>();
        if (this.fromAmount > 0) {
            types.add(CostType.IdentifyAmount);
        }
        if (this.grouponAmount > 0) {
            types.add(CostType.OnlineRetailers);
        }
        if (this.depositAmount > 0) {
            types.add(CostType.Deposit);
        }
        if (this.downPaymentsAmount > 0) {
            // The == comparison means a null payType does not throw and selects DownPayment.
            types.add(payType == PayType.LumpSum ? CostType.HouseFund : CostType.DownPayment);
        }
        return types;
    }

    public RefundOrderFillInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderType);
        dest.writeInt(this.purchaserType);
        dest.writeDouble(this.grouponAmount);
        dest.writeString(this.grouponReceiverName);
        dest.writeDouble(this.fromAmount);
        dest.writeString(this.fromReceiverName);
        dest.writeDouble(this.depositAmount);
        dest.writeString(this.depositReceiverName);
        dest.writeDouble(this.downPaymentsAmount);
        dest.writeString(this.downPaymentsReceiverName);
    }

    /**
     * This constructor is private, so instances come from a Parcel only through CREATOR. It reads
     * the fields in the exact order writeToParcel wrote them.
     */
    private RefundOrderFillInfo(Parcel in) {
        this.id = in.readInt();
        this.orderType = in.readInt();
        this.purchaserType = in.readInt();
        this.grouponAmount = in.readDouble();
        this.grouponReceiverName = in.readString();
        this.fromAmount = in.readDouble();
        this.fromReceiverName = in.readString();
        this.depositAmount = in.readDouble();
        this.depositReceiverName = in.readString();
        this.downPaymentsAmount = in.readDouble();
        this.downPaymentsReceiverName = in.readString();
    }

    public static final Parcelable.Creator<RefundOrderFillInfo> CREATOR = new Parcelable.Creator<RefundOrderFillInfo>() {
        @Override
        public RefundOrderFillInfo createFromParcel(Parcel source) {
            return new RefundOrderFillInfo(source);
        }

        @Override
        public RefundOrderFillInfo[] newArray(int size) {
            return new RefundOrderFillInfo[size];
        }
    };
}
