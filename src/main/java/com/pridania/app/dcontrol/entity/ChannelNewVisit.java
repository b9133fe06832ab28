/*
 * Carries one channel's new-visit figures (an id, a name, a type and three counts) and lets
 * Android pass them between components as a Parcelable. writeToParcel writes the six fields in a
 * fixed order and the Parcel constructor reads them back in that same order. CREATOR is the hook
 * Android calls to rebuild an instance, so a new field means changing all three together.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNewVisit implements Parcelable {
    private int channelId;
    private String channelName;
    private int channelType;
    private int visitNewCNum;
    private int visitNewDNum;
    private int visitNewNum;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getVisitNewCNum() {
        return visitNewCNum;
    }

    public void setVisitNewCNum(int visitNewCNum) {
        this.visitNewCNum = visitNewCNum;
    }

    public int getVisitNewDNum() {
        return visitNewDNum;
    }

    public void setVisitNewDNum(int visitNewDNum) {
        this.visitNewDNum = visitNewDNum;
    }

    public int getVisitNewNum() {
        return visitNewNum;
    }

    public void setVisitNewNum(int visitNewNum) {
        this.visitNewNum = visitNewNum;
    }

    public ChannelNewVisit() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type: channelId, channelName,
     * channelType, then the three counts. Swapping two int reads would not fail; it would silently
     * exchange their values.
     */
    protected ChannelNewVisit(Parcel in) {
        this.channelId = in.readInt();
        this.channelName = in.readString();
        this.channelType = in.readInt();
        this.visitNewCNum = in.readInt();
        this.visitNewDNum = in.readInt();
        this.visitNewNum = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.channelType);
        dest.writeInt(this.visitNewCNum);
        dest.writeInt(this.visitNewDNum);
        dest.writeInt(this.visitNewNum);
    }

    public static final Creator<ChannelNewVisit> CREATOR = new Creator<ChannelNewVisit>() {
        @Override
        public ChannelNewVisit createFromParcel(Parcel source) {
            return new ChannelNewVisit(source);
        }

        @Override
        public ChannelNewVisit[] newArray(int size) {
            return new ChannelNewVisit[size];
        }
    };
}
