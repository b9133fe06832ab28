/*
 * Holds one reception reminder for a guest and travels between Android components as a Parcelable.
 * The integer flags newFlag and status are read and written as booleans through isNew, isReaded
 * and setReaded. writeToParcel and the Parcel constructor must handle the eight fields in exactly
 * the same order, because Parcel reads are positional.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 接待提醒Model
 */
public class ReceptionNotify implements Parcelable {

    /** 接待提醒ID */
    private int id;
    /** 顾客ID */
    private int guestId;
    /** 是否是新提醒 1：是 0：否 */
    private int newFlag;
    /** 是否已阅读 1：是 0：否 */
    private int status;
    /** 用户头像地址 */
    private String photo;
    /** 用户姓名 */
    private String guestName;
    /** 下次回访时间 */
    private String createTime;
    /** 信息是否完善 */
    private int integrity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGuestId() {
        return guestId;
    }

    public void setGuestId(int guestId) {
        this.guestId = guestId;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGuestName() {
        // A null or empty stored name is replaced by the label_new_custom string resource on each
        // call, and the field itself is left unchanged.
        return TextUtils.isEmpty(guestName) ? IAppHelper.getString(R.string.label_new_custom) : guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isNew() {
        // Only the value 1 counts as new; 0, the default, and any other code read as false.
        return newFlag == 1;
    }

    public boolean isReaded() {
        return status == 1;
    }

    public void setReaded(boolean readed) {
        // Stores 1 or 0 in status, so getStatus and isReaded always agree with what was set here.
        this.status = readed ? 1 : 0;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public ReceptionNotify() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; swapping two writes of
        // the same type would silently swap their values on the other side.
        dest.writeInt(this.id);
        dest.writeInt(this.guestId);
        dest.writeInt(this.newFlag);
        dest.writeInt(this.status);
        dest.writeString(this.photo);
        dest.writeString(this.guestName);
        dest.writeString(this.createTime);
        dest.writeInt(this.integrity);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: four ints, three strings, then
     * integrity.
     */
    protected ReceptionNotify(Parcel in) {
        this.id = in.readInt();
        this.guestId = in.readInt();
        this.newFlag = in.readInt();
        this.status = in.readInt();
        this.photo = in.readString();
        this.guestName = in.readString();
        this.createTime = in.readString();
        this.integrity = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ReceptionNotify> CREATOR = new Parcelable.Creator<ReceptionNotify>() {
        @Override
        public ReceptionNotify createFromParcel(Parcel source) {
            return new ReceptionNotify(source);
        }

        @Override
        public ReceptionNotify[] newArray(int size) {
            return new ReceptionNotify[size];
        }
    };
}
