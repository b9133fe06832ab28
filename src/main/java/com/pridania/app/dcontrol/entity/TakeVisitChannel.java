/*
 * Holds one staff member's id, name, photo and two visit counts, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the five fields in
 * the same order, and both must keep it.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TakeVisitChannel implements Parcelable {
    private int staffId;
    private String staffName;
    private String photo;
    private int visitNewNum;
    private int visitOldNum;

    /**
     * Sets only the id and name; photo stays null and both counts start at 0 until their setters
     * are called.
     */
    public TakeVisitChannel(int staffId, String staffName) {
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

    public int getVisitOldNum() {
        return visitOldNum;
    }

    public void setVisitOldNum(int visitOldNum) {
        this.visitOldNum = visitOldNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so the sequence of ints and strings written here is the
     * only contract with the reader below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.photo);
        dest.writeInt(this.visitNewNum);
        dest.writeInt(this.visitOldNum);
    }

    public TakeVisitChannel() {
    }

    /**
     * Reads the fields in the order they were written, so changing one side alone would shift
     * every later value.
     */
    protected TakeVisitChannel(Parcel in) {
        this.staffId = in.readInt();
        this.staffName = in.readString();
        this.photo = in.readString();
        this.visitNewNum = in.readInt();
        this.visitOldNum = in.readInt();
    }

    public static final Parcelable.Creator<TakeVisitChannel> CREATOR = new Parcelable.Creator<TakeVisitChannel>() {
        @Override
        public TakeVisitChannel createFromParcel(Parcel source) {
            return new TakeVisitChannel(source);
        }

        @Override
        public TakeVisitChannel[] newArray(int size) {
            return new TakeVisitChannel[size];
        }
    };
}
