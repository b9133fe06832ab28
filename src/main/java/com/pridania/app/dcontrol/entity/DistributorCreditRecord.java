/*
 * Pairs a distributor name with an id and a count of deducted points, and makes the three values
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: int id, string
 * name, int faultNum.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributorCreditRecord implements Parcelable {
    private int id;
    private String distributionName;
    private int faultNum;//扣分数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.distributionName);
        dest.writeInt(this.faultNum);
    }

    /**
     * Lets callers build an empty record and fill it through setters; the Parcel constructor is
     * reached through CREATOR.
     */
    public DistributorCreditRecord() {
    }

    protected DistributorCreditRecord(Parcel in) {
        this.id = in.readInt();
        this.distributionName = in.readString();
        this.faultNum = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild records, and arrays of them, from a
     * parcel.
     */
    public static final Parcelable.Creator<DistributorCreditRecord> CREATOR = new Parcelable.Creator<DistributorCreditRecord>() {
        @Override
        public DistributorCreditRecord createFromParcel(Parcel source) {
            return new DistributorCreditRecord(source);
        }

        @Override
        public DistributorCreditRecord[] newArray(int size) {
            return new DistributorCreditRecord[size];
        }
    };
}
