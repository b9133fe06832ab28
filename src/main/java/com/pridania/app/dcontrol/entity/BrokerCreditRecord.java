/*
 * Parcelable record of a staff member's name and fault count, with a nested RefBuildingStaff
 * holding a staff type and id. The outer class writes the nested one through writeParcelable and
 * reads it back with readParcelable, so both classes need their CREATOR fields for the round trip.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BrokerCreditRecord implements Parcelable {
    /**
     * Parcelable lookup finds this static field by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<BrokerCreditRecord> CREATOR = new Creator<BrokerCreditRecord>() {
        @Override
        public BrokerCreditRecord createFromParcel(Parcel in) {
            return new BrokerCreditRecord(in);
        }

        @Override
        public BrokerCreditRecord[] newArray(int size) {
            return new BrokerCreditRecord[size];
        }
    };
    private String staffName;
    private int faultNum;
    private RefBuildingStaff refBuildingStaffDto;

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    public RefBuildingStaff getRefBuildingStaffDto() {
        return refBuildingStaffDto;
    }

    public void setRefBuildingStaffDto(RefBuildingStaff refBuildingStaffDto) {
        this.refBuildingStaffDto = refBuildingStaffDto;
    }

    /**
     * Nested Parcelable with two ints, written and read in the order staffType, then id.
     */
    public static class RefBuildingStaff implements Parcelable {

        public static final Creator<RefBuildingStaff> CREATOR = new Creator<RefBuildingStaff>() {
            @Override
            public RefBuildingStaff createFromParcel(Parcel in) {
                return new RefBuildingStaff(in);
            }

            @Override
            public RefBuildingStaff[] newArray(int size) {
                return new RefBuildingStaff[size];
            }
        };
        private int staffType;
        private int id;

        public int getStaffType() {
            return staffType;
        }

        public void setStaffType(int staffType) {
            this.staffType = staffType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public RefBuildingStaff() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.staffType);
            dest.writeInt(this.id);
        }

        protected RefBuildingStaff(Parcel in) {
            this.staffType = in.readInt();
            this.id = in.readInt();
        }

    }

    public BrokerCreditRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.staffName);
        dest.writeInt(this.faultNum);
        // writeParcelable records the class name before the contents and writes a null marker when
        // the field is null, so a missing staff reference comes back as null.
        dest.writeParcelable(this.refBuildingStaffDto, flags);
    }

    /**
     * Reads in the same order as writeToParcel: name, fault count, then the nested object.
     */
    protected BrokerCreditRecord(Parcel in) {
        this.staffName = in.readString();
        this.faultNum = in.readInt();
        // The class loader of RefBuildingStaff is passed so the recorded class name can be
        // resolved when reading.
        this.refBuildingStaffDto = in.readParcelable(RefBuildingStaff.class.getClassLoader());
    }

}
