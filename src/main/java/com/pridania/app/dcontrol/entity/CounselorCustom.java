/*
 * Holds a counselor's customer and can be built three ways. The no-argument constructor gives an
 * empty row to be filled by setters. The String constructor makes a search-history entry through
 * Record. The protected Parcel constructor, reached through CREATOR, rebuilds a row that
 * writeToParcel sent.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer of a counselor, as the allotment lists show it.
 */
public class CounselorCustom extends Record implements Parcelable {
    private int id;
    private String customerName;
    private String phone1;
    private String photo;
    private String lastAccessTime;

    public CounselorCustom() {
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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }

    /**
     * A search-history entry: the saved query text.
     */
    public CounselorCustom(String record) {
        // Only the Record part is set here; id stays 0 and the four strings stay null.
        super(record);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this class's five fields are written, so anything held in the Record part does not
        // survive a parcel round trip.
        dest.writeInt(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.phone1);
        dest.writeString(this.photo);
        dest.writeString(this.lastAccessTime);
    }

    /**
     * Reads in the same order as writeToParcel. The Record part comes from Record's no-argument
     * constructor, which Java calls implicitly here.
     */
    protected CounselorCustom(Parcel in) {
        this.id = in.readInt();
        this.customerName = in.readString();
        this.phone1 = in.readString();
        this.photo = in.readString();
        this.lastAccessTime = in.readString();
    }

    public static final Creator<CounselorCustom> CREATOR = new Creator<CounselorCustom>() {
        @Override
        public CounselorCustom createFromParcel(Parcel source) {
            return new CounselorCustom(source);
        }

        @Override
        public CounselorCustom[] newArray(int size) {
            return new CounselorCustom[size];
        }
    };
}
