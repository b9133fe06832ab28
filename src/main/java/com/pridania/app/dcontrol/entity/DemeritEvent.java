/*
 * Carries one demerit entry for a building, with its fault description, timestamps kept as strings
 * and a deletion flag, and lets Android pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair. CREATOR calls that constructor, which must read the same
 * eight fields in the same order, with the same int or string types, that writeToParcel wrote.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DemeritEvent implements Parcelable {
    private int id;
    private int staffBuildingId;
    private int buildingId;
    private String buildingName;
    private String faultDescribe;
    private String createDate;
    private String updateDate;
    private int delTag;//删除标识 1：删除 0：未删除

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFaultDescribe() {
        return faultDescribe;
    }

    public void setFaultDescribe(String faultDescribe) {
        this.faultDescribe = faultDescribe;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDelTag() {
        return delTag;
    }

    public void setDelTag(int delTag) {
        this.delTag = delTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.staffBuildingId);
        dest.writeInt(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeString(this.faultDescribe);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeInt(this.delTag);
    }

    /**
     * Needed alongside the Parcel constructor so code can build an empty event and fill it through
     * setters.
     */
    public DemeritEvent() {
    }

    protected DemeritEvent(Parcel in) {
        this.id = in.readInt();
        this.staffBuildingId = in.readInt();
        this.buildingId = in.readInt();
        this.buildingName = in.readString();
        this.faultDescribe = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.delTag = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds the object; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<DemeritEvent> CREATOR = new Parcelable.Creator<DemeritEvent>() {
        @Override
        public DemeritEvent createFromParcel(Parcel source) {
            return new DemeritEvent(source);
        }

        @Override
        public DemeritEvent[] newArray(int size) {
            return new DemeritEvent[size];
        }
    };
}
