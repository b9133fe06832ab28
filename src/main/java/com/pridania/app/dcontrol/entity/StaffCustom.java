/*
 * Carries one customer's display data (photo, id, name, label, a double perfect value, creation
 * text and a status code) and passes it between Android components as a Parcelable. getCustomType
 * turns the int status into a CustomType and treats 0 as having no type. getDate turns the
 * creation text into a Date. writeToParcel and the Parcel constructor handle the seven fields
 * declared here in one fixed order, which must stay identical on both sides.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.enums.CustomType;

import java.util.Date;

public class StaffCustom extends Record implements Parcelable {
    private String photo;
    private int id;

    private String customerName;
    private String labelName;
    private double perfect;
    private String createDate;
    private int customerStatus;

    public StaffCustom() {
    }

    public StaffCustom(String customerName) {
        super(customerName);
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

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

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public double getPerfect() {
        return perfect;
    }

    public void setPerfect(double perfect) {
        this.perfect = perfect;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public CustomType getCustomType() {
        // A status of 0 short-circuits to null without calling CustomType.convert, so callers must
        // handle a null type.
        return customerStatus == 0 ? null : CustomType.convert(customerStatus);
    }

    public Date getDate() {
        // TextUtils.isEmpty covers both null and "", and either one falls back to the current time
        // instead of failing.
        if (TextUtils.isEmpty(createDate)) {
            return new Date();
        }
        // Only the text before the first space is parsed, so a value holding a date and a time
        // separated by a space keeps just the date part; a value with no space is passed whole.
        return DateFormatCompat.parseYMD(createDate.split(" ")[0]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
        dest.writeInt(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.labelName);
        dest.writeDouble(this.perfect);
        dest.writeString(this.createDate);
        dest.writeInt(this.customerStatus);
    }

    /**
     * The field order here must match writeToParcel one for one; reading a double where an int was
     * written would shift every later field.
     */
    protected StaffCustom(Parcel in) {
        this.photo = in.readString();
        this.id = in.readInt();
        this.customerName = in.readString();
        this.labelName = in.readString();
        this.perfect = in.readDouble();
        this.createDate = in.readString();
        this.customerStatus = in.readInt();
    }

    public static final Creator<StaffCustom> CREATOR = new Creator<StaffCustom>() {
        @Override
        public StaffCustom createFromParcel(Parcel source) {
            return new StaffCustom(source);
        }

        @Override
        public StaffCustom[] newArray(int size) {
            return new StaffCustom[size];
        }
    };
}
