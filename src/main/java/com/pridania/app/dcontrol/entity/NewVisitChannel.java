/*
 * Per-staff record of new-visit counts that travels between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order. The two must change together.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewVisitChannel implements Parcelable {

    /**
     * Framework hook that rebuilds an instance from a parcel and allocates arrays of the right
     * size for typed parcel reads.
     */
    public static final Creator<NewVisitChannel> CREATOR = new Creator<NewVisitChannel>() {
        @Override
        public NewVisitChannel createFromParcel(Parcel source) {
            return new NewVisitChannel(source);
        }

        @Override
        public NewVisitChannel[] newArray(int size) {
            return new NewVisitChannel[size];
        }
    };
    private int staffId;
    private String staffName;
    private String photo;
    private int visitNewNum;
    private int visitNewCNum;
    private int visitNewDNum;

    /**
     * Sets only the identity fields. photo starts null and the three counts start at zero.
     */
    public NewVisitChannel(int staffId, String staffName) {
        this.staffId = staffId;
        this.staffName = staffName;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getVisitNewNum() {
        return visitNewNum;
    }

    public void setVisitNewNum(int visitNewNum) {
        this.visitNewNum = visitNewNum;
    }

    public int getVisitNewCNum() {
        return visitNewCNum;
    }

    public void setVisitNewCNum(int visitNewCNum) {
        this.visitNewCNum = visitNewCNum;
    }

    public int getVisitNewDNum() {
        return visitNewDNum;
    }

    public void setVisitNewDNum(int visitNewDNum) {
        this.visitNewDNum = visitNewDNum;
    }

    public NewVisitChannel() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.photo);
        // The counts are written as C, then D, then the total, which differs from the field
        // declaration order. The reading constructor uses this same order, so reordering only one
        // side would swap values between the three counts.
        dest.writeInt(this.visitNewCNum);
        dest.writeInt(this.visitNewDNum);
        dest.writeInt(this.visitNewNum);
    }

    protected NewVisitChannel(Parcel in) {
        this.staffId = in.readInt();
        this.staffName = in.readString();
        this.photo = in.readString();
        this.visitNewCNum = in.readInt();
        this.visitNewDNum = in.readInt();
        this.visitNewNum = in.readInt();
    }
}
