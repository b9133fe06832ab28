/*
 * Groups the purchase records that share one time node, kept as a date string, and can travel as a
 * Parcelable. Sorting these objects uses compareTo, which parses both time nodes into Date values
 * through DateFormatCompat.parseYMD on every comparison.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.compat.DateFormatCompat;

import java.util.Date;
import java.util.List;

public class PurchaseRecordDetail  implements Parcelable, Comparable<PurchaseRecordDetail> {
    private String timeNode;
    private List<PurchaseRecord> recordDetails;

    public String getTimeNode() {
        return timeNode;
    }

    public void setTimeNode(String timeNode) {
        this.timeNode = timeNode;
    }

    public List<PurchaseRecord> getRecordDetails() {
        return recordDetails;
    }

    public void setRecordDetails(List<PurchaseRecord> recordDetails) {
        this.recordDetails = recordDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the time node string and the record list back in this same
        // order; a null list comes back null.
        dest.writeString(this.timeNode);
        dest.writeTypedList(this.recordDetails);
    }

    public PurchaseRecordDetail() {
    }

    private Date getTimeNodeDate() {
        return DateFormatCompat.parseYMD(timeNode);
    }

    private PurchaseRecordDetail(Parcel in) {
        this.timeNode = in.readString();
        this.recordDetails = in.createTypedArrayList(PurchaseRecord.CREATOR);
    }

    public static final Creator<PurchaseRecordDetail> CREATOR = new Creator<PurchaseRecordDetail>() {
        @Override
        public PurchaseRecordDetail createFromParcel(Parcel source) {
            return new PurchaseRecordDetail(source);
        }

        @Override
        public PurchaseRecordDetail[] newArray(int size) {
            return new PurchaseRecordDetail[size];
        }
    };

    // 按时间节点倒序排列
    @Override
    public int compareTo(@NonNull PurchaseRecordDetail detail) {
        // The argument's date is compared against this one, which reverses natural date order:
        // when this node is earlier, the result is positive and this entry sorts after the other.
        return detail.getTimeNodeDate().compareTo(getTimeNodeDate());
    }
}
