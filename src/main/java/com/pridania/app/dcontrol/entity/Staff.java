/*
 * A staff member's id, name, photo, three phone numbers, email and contact address, made
 * Parcelable so it can be put into Intents and Bundles. writeToParcel and the protected Parcel
 * constructor form a pair that must stay in step, and CREATOR is how the platform reaches that
 * constructor.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in staff member (kept in the login entity): name, avatar and contact details.
 */
public class Staff implements Parcelable {
    private int id;
    private String staffName;
    private String photo;
    private String phone1;
    private String phone2;
    private String phone3;
    private String email;
    private String contactAddress;

    public Staff() {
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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    @Override
    public int describeContents() {
        // 0 means no flags: none of the contents is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as one int then seven strings in this order. The Parcel constructor must read
        // the same sequence, or every later field gets a neighbour's value.
        dest.writeInt(this.id);
        dest.writeString(this.staffName);
        dest.writeString(this.photo);
        dest.writeString(this.phone1);
        dest.writeString(this.phone2);
        dest.writeString(this.phone3);
        dest.writeString(this.email);
        dest.writeString(this.contactAddress);
    }

    /**
     * Mirrors writeToParcel field by field, so a null string written there reads back as null
     * here.
     */
    protected Staff(Parcel in) {
        this.id = in.readInt();
        this.staffName = in.readString();
        this.photo = in.readString();
        this.phone1 = in.readString();
        this.phone2 = in.readString();
        this.phone3 = in.readString();
        this.email = in.readString();
        this.contactAddress = in.readString();
    }

    /**
     * The platform looks this field up by name to rebuild a Staff from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<Staff> CREATOR = new Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel source) {
            return new Staff(source);
        }

        @Override
        public Staff[] newArray(int size) {
            return new Staff[size];
        }
    };
}
