/*
 * Holds a house label (id, name, grade) that can move between Android components as a Parcelable
 * and map its name onto a HousesType. getHousesType compares the name against fixed names in
 * Constants, and newNonLabel builds a label whose only value is a name taken from a HousesType.
 * The Parcel writer and the Parcel constructor must keep the same field order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.enums.HousesType;

public class HouseLabel implements Parcelable {
    private int id;
    private String labelName;
    private int grade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Falls back to Residence for a null or empty name and for any name that matches none of the
     * four constants; matching is exact and case-sensitive through equals.
     */
    public HousesType getHousesType() {
        HousesType type = HousesType.Residence;
        if (TextUtils.isEmpty(labelName)) {
            return type;
        }
        if (labelName.equals(Constants.Name.NAME_RESIDENCE)) {
            type = HousesType.Residence;
        } else if (labelName.equals(Constants.Name.NAME_APARTMENT)) {
            type = HousesType.Apartment;
        } else if (labelName.equals(Constants.Name.NAME_PARKING)) {
            type = HousesType.Parking;
        } else if (labelName.equals(Constants.Name.NAME_SHOPS)) {
            type = HousesType.Shops;
        }
        return type;
    }

    public HouseLabel() {
    }

    /**
     * Only the name is set; id and grade stay at 0.
     */
    public static HouseLabel newNonLabel(HousesType type) {
        HouseLabel houseLabel = new HouseLabel();
        houseLabel.setLabelName(type.getName());
        return houseLabel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, labelName, grade must match the Parcel constructor below, or values are
        // read into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.labelName);
        dest.writeInt(this.grade);
    }

    protected HouseLabel(Parcel in) {
        this.id = in.readInt();
        this.labelName = in.readString();
        this.grade = in.readInt();
    }

    public static final Creator<HouseLabel> CREATOR = new Creator<HouseLabel>() {
        @Override
        public HouseLabel createFromParcel(Parcel source) {
            return new HouseLabel(source);
        }

        @Override
        public HouseLabel[] newArray(int size) {
            return new HouseLabel[size];
        }
    };
}
