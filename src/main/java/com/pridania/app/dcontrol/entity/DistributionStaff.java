/*
 * Holds a distribution staff member's id, name, staff number, photo reference and channel name on
 * top of Record, and makes these five fields Parcelable. The write and read sides list the same
 * fields in the same order, and staffId is the only int among them.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributionStaff extends Record implements Parcelable {
    private int staffId;
    private String staffName;
    private String numberStaff;
    private String photo;
    private String channelName;

    /**
     * Hands identity to Record's one-argument constructor; the other two constructors call
     * Record's no-argument constructor implicitly.
     */
    public DistributionStaff(String identity) {
        super(identity);
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getNumberStaff() {
        return numberStaff;
    }

    public void setNumberStaff(String numberStaff) {
        this.numberStaff = numberStaff;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public DistributionStaff() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the five fields declared in this class go into the parcel; nothing here writes or
        // reads anything held by Record.
        dest.writeInt(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.numberStaff);
        dest.writeString(this.photo);
        dest.writeString(this.channelName);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or strings land in the wrong fields.
     */
    protected DistributionStaff(Parcel in) {
        this.staffId = in.readInt();
        this.staffName = in.readString();
        this.numberStaff = in.readString();
        this.photo = in.readString();
        this.channelName = in.readString();
    }

    public static final Parcelable.Creator<DistributionStaff> CREATOR = new Parcelable.Creator<DistributionStaff>() {
        @Override
        public DistributionStaff createFromParcel(Parcel source) {
            return new DistributionStaff(source);
        }

        @Override
        public DistributionStaff[] newArray(int size) {
            return new DistributionStaff[size];
        }
    };
}
