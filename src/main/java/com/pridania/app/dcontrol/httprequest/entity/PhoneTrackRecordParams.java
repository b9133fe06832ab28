/*
 * Holds one phone follow-up record (customer, staff, building, descripion, duration and phone) and
 * can be written to and rebuilt from a Parcel. The public constructor fills staffId and buildingId
 * from AccountHelper and EstateHelper. The private Parcel constructor restores every field from
 * the parcel instead, so a rebuilt copy keeps the ids it was written with rather than the current
 * ones. writeToParcel and the Parcel constructor share the same six-field order.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

public class PhoneTrackRecordParams implements Parcelable {

    private int customerId;
    private int staffId;
    private int buildingId;
    private String descripion;
    private long duration;
    private String phone;

    /**
     * Reads the staff id and selected estate id once, at construction, so later changes in those
     * helpers do not reach an existing instance. customerId and duration start at 0, and
     * descripion and phone start at null.
     */
    public PhoneTrackRecordParams() {
        buildingId = EstateHelper.getSelectedEstateId();
        staffId = AccountHelper.getStaffId();
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getDescripion() {
        return descripion;
    }

    public void setDescripion(String descripion) {
        this.descripion = descripion;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format: int, int, int, String, long, String. The
        // Parcel constructor reads in exactly this order, so adding or moving a field means
        // changing both.
        dest.writeInt(this.customerId);
        dest.writeInt(this.staffId);
        dest.writeInt(this.buildingId);
        dest.writeString(this.descripion);
        dest.writeLong(this.duration);
        dest.writeString(this.phone);
    }

    private PhoneTrackRecordParams(Parcel in) {
        this.customerId = in.readInt();
        this.staffId = in.readInt();
        this.buildingId = in.readInt();
        this.descripion = in.readString();
        this.duration = in.readLong();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PhoneTrackRecordParams> CREATOR = new Parcelable.Creator<PhoneTrackRecordParams>() {
        @Override
        public PhoneTrackRecordParams createFromParcel(Parcel source) {
            return new PhoneTrackRecordParams(source);
        }

        @Override
        public PhoneTrackRecordParams[] newArray(int size) {
            return new PhoneTrackRecordParams[size];
        }
    };
}
