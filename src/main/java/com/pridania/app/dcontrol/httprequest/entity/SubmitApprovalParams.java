/*
 * Carries an approval decision (target id, description text and numeric status) together with the
 * staff-building id selected in EstateHelper, and can be parcelled. Both public constructors read
 * the staff-building id at creation, while the Parcel constructor restores it from the parcel
 * instead.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.helper.EstateHelper;

public class SubmitApprovalParams implements Parcelable {

    private int id;

    private String describes;

    /**
     * Holds 1 or 2 when built from an ApprovalStatus, and 0 from the no-arg constructor until
     * setStatus is called.
     */
    private int status;

    /**
     * It has no setter or getter, so its value is fixed once the object is built.
     */
    private int staffBuildingId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, describes, status, staffBuildingId.
        dest.writeInt(this.id);
        dest.writeString(this.describes);
        dest.writeInt(this.status);
        dest.writeInt(this.staffBuildingId);
    }

    public SubmitApprovalParams() {
        staffBuildingId = EstateHelper.getSelectedStaffEstateId();
    }

    public SubmitApprovalParams(int id, String describes, ApprovalStatus status) {
        staffBuildingId = EstateHelper.getSelectedStaffEstateId();
        this.id = id;
        this.describes = describes;
        // Only ApprovalStatus.Adopt maps to 1; every other value, including null, maps to 2. For
        // example, new SubmitApprovalParams(5, text, Adopt) stores status 1.
        this.status = status == ApprovalStatus.Adopt ? 1 : 2;
    }

    protected SubmitApprovalParams(Parcel in) {
        this.id = in.readInt();
        this.describes = in.readString();
        this.status = in.readInt();
        this.staffBuildingId = in.readInt();
    }

    public static final Creator<SubmitApprovalParams> CREATOR = new Creator<SubmitApprovalParams>() {
        @Override
        public SubmitApprovalParams createFromParcel(Parcel source) {
            return new SubmitApprovalParams(source);
        }

        @Override
        public SubmitApprovalParams[] newArray(int size) {
            return new SubmitApprovalParams[size];
        }
    };
}
