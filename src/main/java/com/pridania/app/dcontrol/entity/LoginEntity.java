/*
 * Login result holding a token, a Staff and a list of Estate, made Parcelable so it can pass
 * through Android Parcels between components; the write and read sequences must stay in the same
 * order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoginEntity implements Parcelable {
    private String token;
    private Staff staff;
    private List<Estate> staffBuildingDtos;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public List<Estate> getStaffBuildingDtos() {
        return staffBuildingDtos;
    }

    public void setStaffBuildingDtos(List<Estate> staffBuildingDtos) {
        this.staffBuildingDtos = staffBuildingDtos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order token, staff, list must mirror the private Parcel constructor exactly, or
        // fields are read back misaligned.
        dest.writeString(this.token);
        dest.writeParcelable(this.staff, flags);
        dest.writeTypedList(this.staffBuildingDtos);
    }

    public LoginEntity() {
    }

    private LoginEntity(Parcel in) {
        this.token = in.readString();
        // Staff's class loader lets readParcelable find the Staff class when unmarshalling.
        this.staff = in.readParcelable(Staff.class.getClassLoader());
        // Estate.CREATOR rebuilds each list element written by writeTypedList.
        this.staffBuildingDtos = in.createTypedArrayList(Estate.CREATOR);
    }

    public static final Parcelable.Creator<LoginEntity> CREATOR = new Parcelable.Creator<LoginEntity>() {
        @Override
        public LoginEntity createFromParcel(Parcel source) {
            return new LoginEntity(source);
        }

        @Override
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };
}
