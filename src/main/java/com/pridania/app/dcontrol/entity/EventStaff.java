/*
 * Plain Parcelable holder for one staff entry: a building-scoped staff id, a display name and a
 * fault count. It can travel between Android components through the Parcel constructor and
 * CREATOR.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EventStaff implements Parcelable {

    private int staffBuildingId;

    private String staffName;

    private int faultNum;

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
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

    /**
     * Fields are written as int, String, int; the Parcel constructor reads them back in that exact
     * order, so a reordered or added field must change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.staffBuildingId);
        dest.writeString(this.staffName);
        dest.writeInt(this.faultNum);
    }

    public EventStaff() {
    }

    protected EventStaff(Parcel in) {
        this.staffBuildingId = in.readInt();
        this.staffName = in.readString();
        this.faultNum = in.readInt();
    }

    /**
     * Android finds this public static field by reflection when unmarshalling, so it must keep its
     * name and stay static.
     */
    public static final Parcelable.Creator<EventStaff> CREATOR = new Parcelable.Creator<EventStaff>() {
        @Override
        public EventStaff createFromParcel(Parcel source) {
            return new EventStaff(source);
        }

        @Override
        public EventStaff[] newArray(int size) {
            return new EventStaff[size];
        }
    };
}
