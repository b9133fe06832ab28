/*
 * Stores a building's loan-fee precision code and turns it into the step amount for that
 * precision. Both ints are Parcelable, in the order buildingId, then loanFeesAccuracy.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EstateExpensesRule implements Parcelable {
    private int buildingId;
    private int loanFeesAccuracy;// 贷款服务费精度，1：千位 2：万位

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getLoanFeesAccuracy() {
        return loanFeesAccuracy;
    }

    public void setLoanFeesAccuracy(int loanFeesAccuracy) {
        this.loanFeesAccuracy = loanFeesAccuracy;
    }

    /**
     * Returns 1000 only for code 1. Every other value, including 2, the default 0 or an unknown
     * code, gives 10000.
     */
    public int getLoanFeesAmount() {
        return loanFeesAccuracy == 1 ? 1000 : 10000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buildingId);
        dest.writeInt(this.loanFeesAccuracy);
    }

    public EstateExpensesRule() {
    }

    /**
     * Reads the two ints in the same order writeToParcel writes them; swapping them would put the
     * precision code into buildingId.
     */
    protected EstateExpensesRule(Parcel in) {
        this.buildingId = in.readInt();
        this.loanFeesAccuracy = in.readInt();
    }

    public static final Parcelable.Creator<EstateExpensesRule> CREATOR = new Parcelable.Creator<EstateExpensesRule>() {
        @Override
        public EstateExpensesRule createFromParcel(Parcel source) {
            return new EstateExpensesRule(source);
        }

        @Override
        public EstateExpensesRule[] newArray(int size) {
            return new EstateExpensesRule[size];
        }
    };
}
