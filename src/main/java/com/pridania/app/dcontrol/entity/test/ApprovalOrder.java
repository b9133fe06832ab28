/*
 * An approval record that extends Record and can travel through Android Parcels, where CREATOR
 * rebuilds it through the protected Parcel constructor.
 */
package com.pridania.app.dcontrol.entity.test;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.entity.Record;

/**
 * 审批
 */

public class ApprovalOrder extends Record implements Parcelable {

    public ApprovalOrder() {
    }

    /**
     * The id is handed to the Record constructor.
     */
    public ApprovalOrder(String id) {
        super(id);
    }

    protected ApprovalOrder(Parcel in) {
    }

    /**
     * Android calls createFromParcel to restore an instance from a Parcel, and newArray to
     * allocate a typed array of the requested size.
     */
    public static final Creator<ApprovalOrder> CREATOR = new Creator<ApprovalOrder>() {
        @Override
        public ApprovalOrder createFromParcel(Parcel in) {
            return new ApprovalOrder(in);
        }

        @Override
        public ApprovalOrder[] newArray(int size) {
            return new ApprovalOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
