/*
 * Groups the payment records of one order by kind and carries the order's pay type and unpaid
 * amount. Online payment, deposit and identify amount each get at most one record, and the
 * remaining payments go in a list. getValidCostTypes reports which kinds are present, and
 * isHouseFund decides whether that list counts as HouseFund or DownPayment. The class is
 * Parcelable and reads the nested records in the same order it writes them.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.PayType;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecords implements Parcelable {

    private int payType;        // 支付方式
    private double unpaidAmount;      // 未回款金额

    private PaymentRecord onlineRetailersRecord;        // 线上回款
    private PaymentRecord depositRecord;                // 定金
    private PaymentRecord identifyAmountRecord;         // 认筹
    private List<PaymentRecord> paymentRecords;         // 首付款或一次性交款

    /**
     * setPayType keeps the raw integer unchanged, and every call here converts it through
     * PayType.convert, so the setter and the getter use different types.
     */
    public PayType getPayType() {
        return PayType.convert(payType);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public PaymentRecord getOnlineRetailersRecord() {
        return onlineRetailersRecord;
    }

    public void setOnlineRetailersRecord(PaymentRecord onlineRetailersRecord) {
        this.onlineRetailersRecord = onlineRetailersRecord;
    }

    public PaymentRecord getDepositRecord() {
        return depositRecord;
    }

    public void setDepositRecord(PaymentRecord depositRecord) {
        this.depositRecord = depositRecord;
    }

    public PaymentRecord getIdentifyAmountRecord() {
        return identifyAmountRecord;
    }

    public void setIdentifyAmountRecord(PaymentRecord identifyAmountRecord) {
        this.identifyAmountRecord = identifyAmountRecord;
    }

    public List<PaymentRecord> getPaymentRecords() {
        return paymentRecords;
    }

    public void setPaymentRecords(List<PaymentRecord> paymentRecords) {
        this.paymentRecords = paymentRecords;
    }

    public boolean isHouseFund() {
        return getPayType() == PayType.LumpSum;
    }

    public List<CostType> getValidCostTypes() {
        // Builds a new list on each call in a fixed order: IdentifyAmount, OnlineRetailers,
        // Deposit, then one entry for the whole record list. For example, with identify and
        // deposit records set, two records in the list and a pay type that converts to LumpSum,
        // the result is IdentifyAmount, Deposit, HouseFund. An empty or null list adds nothing.
        List<CostType> list = new ArrayList<>();

        if (identifyAmountRecord != null) {
            list.add(CostType.IdentifyAmount);
        }

        if (onlineRetailersRecord != null) {
            list.add(CostType.OnlineRetailers);
        }

        if (depositRecord != null) {
            list.add(CostType.Deposit);
        }

        if (paymentRecords != null && !paymentRecords.isEmpty()) {
            list.add(isHouseFund() ? CostType.HouseFund : CostType.DownPayment);
        }

        return list;
    }

    public PaymentRecords() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.payType);
        dest.writeDouble(this.unpaidAmount);
        // Each single record may be null. writeParcelable marks a null and readParcelable then
        // returns null, so a missing kind stays missing after the round trip.
        dest.writeParcelable(this.onlineRetailersRecord, flags);
        dest.writeParcelable(this.depositRecord, flags);
        dest.writeParcelable(this.identifyAmountRecord, flags);
        dest.writeTypedList(this.paymentRecords);
    }

    private PaymentRecords(Parcel in) {
        this.payType = in.readInt();
        this.unpaidAmount = in.readDouble();
        // The PaymentRecord class loader lets readParcelable find the PaymentRecord creator; these
        // three reads must keep the same order as the writes above.
        this.onlineRetailersRecord = in.readParcelable(PaymentRecord.class.getClassLoader());
        this.depositRecord = in.readParcelable(PaymentRecord.class.getClassLoader());
        this.identifyAmountRecord = in.readParcelable(PaymentRecord.class.getClassLoader());
        this.paymentRecords = in.createTypedArrayList(PaymentRecord.CREATOR);
    }

    public static final Creator<PaymentRecords> CREATOR = new Creator<PaymentRecords>() {
        @Override
        public PaymentRecords createFromParcel(Parcel source) {
            return new PaymentRecords(source);
        }

        @Override
        public PaymentRecords[] newArray(int size) {
            return new PaymentRecords[size];
        }
    };
}
