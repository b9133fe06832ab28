/*
 * Carries a customer-status change: the customer, its old and new status, and the staff id. The
 * three-argument constructor fills the staff id from AccountHelper. It is Parcelable and writes
 * its four ints in a fixed order that the Parcel constructor reads back in the same order. The
 * no-argument constructor leaves every field at zero.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.helper.AccountHelper;

@SuppressWarnings("unused")
public class ConvertCustomTypeParams implements Parcelable {

    /**
     * customerId : 0
     * staffId : 0
     * newCustomerStatus : 0
     * oldCustomerStatus : 0
     */

    private int customerId;
    private int staffId;
    private int newCustomerStatus;
    private int oldCustomerStatus;

    public ConvertCustomTypeParams(int customerId, int newCustomerStatus, int oldCustomerStatus) {
        this.customerId = customerId;
        this.newCustomerStatus = newCustomerStatus;
        this.oldCustomerStatus = oldCustomerStatus;
        // The staff id is captured once at construction; a later account change does not update it
        // unless setStaffId is called.
        this.staffId = AccountHelper.getStaffId();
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

    public int getNewCustomerStatus() {
        return newCustomerStatus;
    }

    public void setNewCustomerStatus(int newCustomerStatus) {
        this.newCustomerStatus = newCustomerStatus;
    }

    public int getOldCustomerStatus() {
        return oldCustomerStatus;
    }

    public void setOldCustomerStatus(int oldCustomerStatus) {
        this.oldCustomerStatus = oldCustomerStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly; swapping
        // two ints would silently exchange their values on the receiving side.
        dest.writeInt(this.customerId);
        dest.writeInt(this.staffId);
        dest.writeInt(this.newCustomerStatus);
        dest.writeInt(this.oldCustomerStatus);
    }

    public ConvertCustomTypeParams() {
    }

    protected ConvertCustomTypeParams(Parcel in) {
        this.customerId = in.readInt();
        this.staffId = in.readInt();
        this.newCustomerStatus = in.readInt();
        this.oldCustomerStatus = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<ConvertCustomTypeParams> CREATOR = new Creator<ConvertCustomTypeParams>() {
        @Override
        public ConvertCustomTypeParams createFromParcel(Parcel source) {
            return new ConvertCustomTypeParams(source);
        }

        @Override
        public ConvertCustomTypeParams[] newArray(int size) {
            return new ConvertCustomTypeParams[size];
        }
    };
}
