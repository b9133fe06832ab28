/*
 * Parcelable record of a channel group's id, fault count and name. writeToParcel and the Parcel
 * constructor must use the same field order, int, int, string, because CREATOR rebuilds instances
 * through that constructor.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelCreditRecord implements Parcelable {
    private int id;
    private int faultNum;
    private String channelGroupName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    public String getChannelGroupName() {
        return channelGroupName;
    }

    public void setChannelGroupName(String channelGroupName) {
        this.channelGroupName = channelGroupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the reads in the Parcel constructor; reordering either
        // one shifts every later value.
        dest.writeInt(this.id);
        dest.writeInt(this.faultNum);
        dest.writeString(this.channelGroupName);
    }

    public ChannelCreditRecord() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected ChannelCreditRecord(Parcel in) {
        this.id = in.readInt();
        this.faultNum = in.readInt();
        this.channelGroupName = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class.
     */
    public static final Creator<ChannelCreditRecord> CREATOR = new Creator<ChannelCreditRecord>() {
        @Override
        public ChannelCreditRecord createFromParcel(Parcel source) {
            return new ChannelCreditRecord(source);
        }

        @Override
        public ChannelCreditRecord[] newArray(int size) {
            return new ChannelCreditRecord[size];
        }
    };
}
