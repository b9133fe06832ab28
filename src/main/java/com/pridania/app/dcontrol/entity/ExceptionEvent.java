/*
 * Record of one abnormal event tied to a demerit and a staff building id, with a handling state,
 * timestamps and a delete tag. Its detail is stored as raw JSON text and decoded into an
 * ItemExceptionEvent only when read. The Parcelable support copies every field, including that
 * undecoded text, so the JSON survives a trip between components unchanged.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.izhuo.app.library.util.IJsonDecoder;

public class ExceptionEvent implements Parcelable {

    private int id;

    private int demeritId;

    private int staffBuildingId;

    /**
     * Holds undecoded JSON text; the setter takes that text, while the getter returns the decoded
     * object.
     */
    private String abnormalEventsDeatil;

    private String abnormalExplain;

    private int dealState;

    private String createDate;

    private String updateDate;

    private int delTag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDemeritId() {
        return demeritId;
    }

    public void setDemeritId(int demeritId) {
        this.demeritId = demeritId;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    /**
     * Hands the stored string and ItemExceptionEvent.class to IJsonDecoder.jsonToObject on every
     * call, so the return type differs from the field type. Changes made to the returned object
     * are not written back, because only the setter assigns the field.
     */
    public ItemExceptionEvent getAbnormalEventsDeatil() {
        return IJsonDecoder.jsonToObject(this.abnormalEventsDeatil, ItemExceptionEvent.class);
    }

    public void setAbnormalEventsDeatil(String abnormalEventsDeatil) {
        this.abnormalEventsDeatil = abnormalEventsDeatil;
    }

    public String getAbnormalExplain() {
        return abnormalExplain;
    }

    public void setAbnormalExplain(String abnormalExplain) {
        this.abnormalExplain = abnormalExplain;
    }

    public int getDealState() {
        return dealState;
    }

    public void setDealState(int dealState) {
        this.dealState = dealState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDelTag() {
        return delTag;
    }

    public void setDelTag(int delTag) {
        this.delTag = delTag;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The raw JSON string is written rather than the decoded object, so the receiving side decodes
     * it again through the getter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.demeritId);
        dest.writeInt(this.staffBuildingId);
        dest.writeString(this.abnormalEventsDeatil);
        dest.writeString(this.abnormalExplain);
        dest.writeInt(this.dealState);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeInt(this.delTag);
    }

    public ExceptionEvent() {
    }

    /**
     * Mirrors writeToParcel: int, int, int, String, String, int, String, String, int.
     */
    protected ExceptionEvent(Parcel in) {
        this.id = in.readInt();
        this.demeritId = in.readInt();
        this.staffBuildingId = in.readInt();
        this.abnormalEventsDeatil = in.readString();
        this.abnormalExplain = in.readString();
        this.dealState = in.readInt();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.delTag = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<ExceptionEvent> CREATOR = new Parcelable.Creator<ExceptionEvent>() {
        @Override
        public ExceptionEvent createFromParcel(Parcel source) {
            return new ExceptionEvent(source);
        }

        @Override
        public ExceptionEvent[] newArray(int size) {
            return new ExceptionEvent[size];
        }
    };
}
