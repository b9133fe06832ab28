/*
 * Holds one event of a purchase history and carries it between Android components as a Parcelable.
 * Sorting uses compareTo, which orders records by their createDate strings. getDate and getTime
 * both work from that same createDate string through DateFormatCompat. writeToParcel and the
 * Parcel constructor must handle the eight fields in the same order for a record to survive the
 * round trip.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.compat.DateFormatCompat;

import java.util.Date;

/**
 * One event of a customer's purchase history (a visit, an order step...): its node, text, image and
 * time ("yyyy-MM-dd HH:mm:ss").
 */
public class PurchaseRecord implements Parcelable, Comparable<PurchaseRecord> {
    private int customerId;
    private int orderId;
    private int orderType;
    private int nodeType;
    private String nodeDescripion;
    private String content;
    private String image;
    private String createDate;

    public PurchaseRecord() {
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getNodeDescripion() {
        return nodeDescripion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The day of the record (createDate without its time), for grouping by day.
     */
    public Date getDate() {
        return DateFormatCompat.parseYMD(createDate);
    }

    /**
     * The time of day of the record, "HH:mm".
     */
    public String getTime() {
        // Parses the full createDate rather than the day-only form that getDate uses, so the hours
        // and minutes stay available for formatting.
        return DateFormatCompat.formatHM(DateFormatCompat.parse(createDate)).toString();
    }

    /**
     * Newest first (createDate descending).
     */
    @Override
    public int compareTo(@NonNull PurchaseRecord another) {
        // A null createDate on either side counts as "", which sorts before any non-empty string,
        // so records without a date end up last in this newest-first order.
        String other = another.createDate == null ? "" : another.createDate;
        // The receiver and argument are swapped to give descending order. Plain string comparison
        // matches time order only because the fixed-width date-time format puts its fields from
        // largest to smallest unit, so a later time in another yields a positive result and places
        // this record after it.
        return other.compareTo(createDate == null ? "" : createDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; each field must keep
        // the same position in both.
        dest.writeInt(this.customerId);
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderType);
        dest.writeInt(this.nodeType);
        dest.writeString(this.nodeDescripion);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeString(this.createDate);
    }

    protected PurchaseRecord(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote. Reordering, adding or removing a
        // field on only one side shifts every later value into the wrong field.
        this.customerId = in.readInt();
        this.orderId = in.readInt();
        this.orderType = in.readInt();
        this.nodeType = in.readInt();
        this.nodeDescripion = in.readString();
        this.content = in.readString();
        this.image = in.readString();
        this.createDate = in.readString();
    }

    /**
     * Android's Parcelable machinery uses this static CREATOR to rebuild records, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<PurchaseRecord> CREATOR = new Creator<PurchaseRecord>() {
        @Override
        public PurchaseRecord createFromParcel(Parcel source) {
            return new PurchaseRecord(source);
        }

        @Override
        public PurchaseRecord[] newArray(int size) {
            return new PurchaseRecord[size];
        }
    };
}
