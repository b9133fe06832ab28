/*
 * Carries one counselor row between Android components as a Parcel. writeToParcel writes id, name,
 * photo and the director flag in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A staff member customers can be allotted to; isDirector marks a customer service director.
 */
public class AllCounselor implements Parcelable {
    private int id;
    private String staffName;
    private String photo;
    private boolean isDirector;

    public AllCounselor() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isDirector() {
        return isDirector;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must match the reads in the Parcel constructor field for field, since a
        // Parcel carries no field names; swapping the two strings would silently swap name and
        // photo.
        dest.writeInt(this.id);
        dest.writeString(this.staffName);
        dest.writeString(this.photo);
        // The flag is sent as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isDirector ? (byte) 1 : (byte) 0);
    }

    protected AllCounselor(Parcel in) {
        this.id = in.readInt();
        this.staffName = in.readString();
        this.photo = in.readString();
        this.isDirector = in.readByte() != 0;
    }

    public static final Creator<AllCounselor> CREATOR = new Creator<AllCounselor>() {
        @Override
        public AllCounselor createFromParcel(Parcel source) {
            return new AllCounselor(source);
        }

        @Override
        public AllCounselor[] newArray(int size) {
            return new AllCounselor[size];
        }
    };
}
