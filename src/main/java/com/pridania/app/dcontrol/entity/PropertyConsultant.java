/*
 * Identifies a property consultant by staff id, name and photo, and lets Android pass it between
 * components as a Parcelable.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyConsultant implements Parcelable {
    private int staffId;
    private String staffName;
    private String photo;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id, name and photo are written in this order, and the Parcel constructor reads them
        // in the same order; null strings come back as null.
        dest.writeInt(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.photo);
    }

    /**
     * The no-argument constructor leaves the id at zero and both strings null until the setters
     * run.
     */
    public PropertyConsultant() {
    }

    protected PropertyConsultant(Parcel in) {
        this.staffId = in.readInt();
        this.staffName = in.readString();
        this.photo = in.readString();
    }

    public static final Parcelable.Creator<PropertyConsultant> CREATOR = new Parcelable.Creator<PropertyConsultant>() {
        @Override
        public PropertyConsultant createFromParcel(Parcel source) {
            return new PropertyConsultant(source);
        }

        @Override
        public PropertyConsultant[] newArray(int size) {
            return new PropertyConsultant[size];
        }
    };
}
