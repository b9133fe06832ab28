/*
 * Holds one customer row and carries it between Android components as a Parcelable, extending
 * Record. Server strings are kept as received. getDate turns the creation timestamp into a Date,
 * and getType maps the integer status onto CustomType. writeToParcel and the Parcel constructor
 * must keep the same field order, since a Parcel stores no field names.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.enums.CustomType;

import java.util.Date;

public class Custom  extends Record implements Parcelable{
    private int id;
    private String customerName;
    private String photo;
    private String buildingLabelName;
    private String remark;
    /**
     * Raw timestamp text; getDate reads only the part before the first space.
     */
    private String createDate;
    /**
     * Integer code that getType hands to CustomType.convert unchecked.
     */
    private int customerStatus;
    private int makeLoans;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBuildingLabelName() {
        return buildingLabelName;
    }

    public void setBuildingLabelName(String buildingLabelName) {
        this.buildingLabelName = buildingLabelName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getMakeLoans() {
        return makeLoans;
    }

    public void setMakeLoans(int makeLoans) {
        this.makeLoans = makeLoans;
    }

    /**
     * Returns the current time when createDate is null or empty. Otherwise it splits on a space
     * and keeps the first piece, so "A B" gives "A"; a value with no space is passed whole to
     * parseYMD.
     */
    public Date getDate() {
        if (TextUtils.isEmpty(createDate)) {
            return new Date();
        } else {
            String dateString = createDate.split(" ")[0];
            return DateFormatCompat.parseYMD(dateString);
        }
    }

    public Custom() {
    }

    /**
     * The text goes to the Record constructor; this class's own remark field is not set and stays
     * null.
     */
    public Custom(String remark) {
        super(remark);
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public CustomType getType() {
        return CustomType.convert(getCustomerStatus());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight fields declared in this class, in the exact order the Parcel constructor
     * reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.photo);
        dest.writeString(this.buildingLabelName);
        dest.writeString(this.remark);
        dest.writeString(this.createDate);
        dest.writeInt(this.customerStatus);
        dest.writeInt(this.makeLoans);
    }

    /**
     * Reads in writeToParcel order; moving or adding a field in only one of the two methods shifts
     * every later value.
     */
    protected Custom(Parcel in) {
        this.id = in.readInt();
        this.customerName = in.readString();
        this.photo = in.readString();
        this.buildingLabelName = in.readString();
        this.remark = in.readString();
        this.createDate = in.readString();
        this.customerStatus = in.readInt();
        this.makeLoans = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<Custom> CREATOR = new Creator<Custom>() {
        @Override
        public Custom createFromParcel(Parcel source) {
            return new Custom(source);
        }

        @Override
        public Custom[] newArray(int size) {
            return new Custom[size];
        }
    };
}
