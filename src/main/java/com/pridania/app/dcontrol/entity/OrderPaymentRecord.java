/*
 * Payment history of an order. It holds a pay type kept as its raw int code, the unpaid amount,
 * and four separate lists of PaymentRecord. The class is parcelled field by field, and writing and
 * reading follow the same order so each list lands back in its own field.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.PayType;

import java.util.List;

public class OrderPaymentRecord implements Parcelable {

    /**
     * Stored as the int code. The setter takes the raw int, while the getter turns it into a
     * PayType through PayType.convert on each call, so the getter and setter have different types.
     */
    private int payType;
    private double unpaidAmount;
    private List<PaymentRecord> grouponRecord;
    private List<PaymentRecord> fromRecord;
    private List<PaymentRecord> subscriptionRecord;
    private List<PaymentRecord> signRecord;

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

    public List<PaymentRecord> getGrouponRecord() {
        return grouponRecord;
    }

    public void setGrouponRecord(List<PaymentRecord> grouponRecord) {
        this.grouponRecord = grouponRecord;
    }

    public List<PaymentRecord> getFromRecord() {
        return fromRecord;
    }

    public void setFromRecord(List<PaymentRecord> fromRecord) {
        this.fromRecord = fromRecord;
    }

    public List<PaymentRecord> getSubscriptionRecord() {
        return subscriptionRecord;
    }

    public void setSubscriptionRecord(List<PaymentRecord> subscriptionRecord) {
        this.subscriptionRecord = subscriptionRecord;
    }

    public List<PaymentRecord> getSignRecord() {
        return signRecord;
    }

    public void setSignRecord(List<PaymentRecord> signRecord) {
        this.signRecord = signRecord;
    }


    public OrderPaymentRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written as a typed list and read back with createTypedArrayList and
        // PaymentRecord.CREATOR. A null list is written as a -1 count and comes back as null. The
        // four lists must keep the same order on both sides, or records would end up in the wrong
        // field.
        dest.writeInt(this.payType);
        dest.writeDouble(this.unpaidAmount);
        dest.writeTypedList(this.grouponRecord);
        dest.writeTypedList(this.fromRecord);
        dest.writeTypedList(this.subscriptionRecord);
        dest.writeTypedList(this.signRecord);
    }

    /**
     * Builds instances for CREATOR. Each non-null list comes back as a new ArrayList rather than
     * the list that was written.
     */
    protected OrderPaymentRecord(Parcel in) {
        this.payType = in.readInt();
        this.unpaidAmount = in.readDouble();
        this.grouponRecord = in.createTypedArrayList(PaymentRecord.CREATOR);
        this.fromRecord = in.createTypedArrayList(PaymentRecord.CREATOR);
        this.subscriptionRecord = in.createTypedArrayList(PaymentRecord.CREATOR);
        this.signRecord = in.createTypedArrayList(PaymentRecord.CREATOR);
    }

    public static final Parcelable.Creator<OrderPaymentRecord> CREATOR = new Parcelable.Creator<OrderPaymentRecord>() {
        @Override
        public OrderPaymentRecord createFromParcel(Parcel source) {
            return new OrderPaymentRecord(source);
        }

        @Override
        public OrderPaymentRecord[] newArray(int size) {
            return new OrderPaymentRecord[size];
        }
    };
}
