/*
 * Common base for house records: it keeps an optional free-text houseInfo and builds a readable
 * house number from four values that each subclass supplies. Parcelling covers only houseInfo, so
 * subclasses must call super.writeToParcel and super(in) before handling their own fields.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.enums.HousesType;

import net.izhuo.app.library.helper.IAppHelper;

public abstract class BaseHouses implements Parcelable {
    private String houseInfo;

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public CharSequence getHouseNumber(HousesType housesType) {
        // A non-empty houseInfo wins outright and the four subclass values are not read.
        if (!TextUtils.isEmpty(houseInfo)) {
            return houseInfo;
        }
        final String detailNumber = getDetailNumber();
        final String unit = getUnit();
        final String floor = getFloor();
        final String doorNum = getDoorNum();
        StringBuilder sb = new StringBuilder();
        // Parking spots read as underground label, detail number, layer label and an optional door
        // number with its label; unit and floor are ignored.
        if (housesType == HousesType.Parking) {
            sb.append(IAppHelper.getString(R.string.label_underground));
            sb.append(detailNumber);
            sb.append(IAppHelper.getString(R.string.label_layer));
            if (!TextUtils.isEmpty(doorNum)) {
                sb.append(doorNum);
                sb.append(IAppHelper.getString(R.string.label_number));
            }
            return sb;
        }
        // Example: detail 3, unit 2, empty floor and door 501 give 3, building label, 2, unit
        // label, 501, number label.
        sb.append(detailNumber);
        sb.append(IAppHelper.getString(R.string.label_building));
        if (!TextUtils.isEmpty(unit)) {
            sb.append(unit);
            sb.append(IAppHelper.getString(R.string.label_unit));
        }
        if (!TextUtils.isEmpty(floor)) {
            sb.append(floor);
            sb.append(IAppHelper.getString(R.string.label_floor));
        }
        if (!TextUtils.isEmpty(doorNum)) {
            sb.append(doorNum);
            sb.append(IAppHelper.getString(R.string.label_number));
        }
        return sb;
    }

    public abstract String getDetailNumber();

    public abstract String getUnit();

    public abstract String getFloor();

    public abstract String getDoorNum();

    /**
     * Package-private constructors limit subclasses to this package.
     */
    BaseHouses() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houseInfo);
    }

    BaseHouses(Parcel in) {
        this.houseInfo = in.readString();
    }
}
