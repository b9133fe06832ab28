/*
 * Parcelable channel group that also serves as a ChannelGroupImpl node. Its name comes from
 * distributionName, its children from distributionStaffs, and its isGroup flag is set from
 * outside. Parceling writes and reads id, type, name, staff list and flag in one fixed order. The
 * staff list is carried as a typed list, so DistributionStaff must supply a CREATOR.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChannelGroup implements Parcelable, ChannelGroupImpl {
    private int id;
    private int type;
    private String distributionName;
    private List<DistributionStaff> distributionStaffs;
    /**
     * Not given by any field other than through setGroup; it defaults to false.
     */
    private boolean isGroup;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public List<DistributionStaff> getDistributionStaffs() {
        return distributionStaffs;
    }

    public void setDistributionStaffs(List<DistributionStaff> distributionStaffs) {
        this.distributionStaffs = distributionStaffs;
    }

    @Override
    public String getName() {
        return distributionName;
    }

    @Override
    public void setGroup(boolean group) {
        isGroup = group;
    }

    @Override
    public boolean isGroup() {
        return isGroup;
    }

    @Override
    public List<DistributionStaff> getChilds() {
        return distributionStaffs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChannelGroup() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.distributionName);
        // A null list is written as a marker, and createTypedArrayList gives it back as null.
        dest.writeTypedList(this.distributionStaffs);
        // Parcel has no boolean writer used here, so the flag travels as byte 1 or 0; the read
        // side treats any non-zero byte as true.
        dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the order writeToParcel wrote, including the staff list rebuilt through
     * DistributionStaff.CREATOR.
     */
    protected ChannelGroup(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.distributionName = in.readString();
        this.distributionStaffs = in.createTypedArrayList(DistributionStaff.CREATOR);
        this.isGroup = in.readByte() != 0;
    }

    public static final Creator<ChannelGroup> CREATOR = new Creator<ChannelGroup>() {
        @Override
        public ChannelGroup createFromParcel(Parcel source) {
            return new ChannelGroup(source);
        }

        @Override
        public ChannelGroup[] newArray(int size) {
            return new ChannelGroup[size];
        }
    };
}
