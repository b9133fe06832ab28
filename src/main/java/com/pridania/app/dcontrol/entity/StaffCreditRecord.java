/*
 * Holds a fault description with its attached files and moves both across Android Parcels. The
 * outer record writes its description string and then the attached-file list as a typed list. Its
 * Parcel constructor reads them back in that same order, passing each list element to
 * StaffFaultDetailFiles.CREATOR. Each attachment writes its int type before its URL string. Any
 * field added to either class must be written and read at the same position, or every later value
 * is misread.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffCreditRecord implements Parcelable {

    private String faultDescribe;

    /**
     * May be null: writeTypedList records a null list as a length of -1, and createTypedArrayList
     * turns that back into null, so null survives a round trip.
     */
    private List<StaffFaultDetailFiles> staffFaultDetailFiles;

    public String getFaultDescribe() {
        return faultDescribe;
    }

    public void setFaultDescribe(String faultDescribe) {
        this.faultDescribe = faultDescribe;
    }

    public List<StaffFaultDetailFiles> getStaffFaultDetailFiles() {
        return staffFaultDetailFiles;
    }

    public void setStaffFaultDetailFiles(List<StaffFaultDetailFiles> staffFaultDetailFiles) {
        this.staffFaultDetailFiles = staffFaultDetailFiles;
    }

    public static class StaffFaultDetailFiles implements Parcelable {
        private int fileType;

        private String fileUrl;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.fileType);
            dest.writeString(this.fileUrl);
        }

        public StaffFaultDetailFiles() {
        }

        /**
         * Reads fileType and then fileUrl, the order writeToParcel wrote them; swapping them would
         * read string data where the int is expected.
         */
        protected StaffFaultDetailFiles(Parcel in) {
            this.fileType = in.readInt();
            this.fileUrl = in.readString();
        }

        public static final Creator<StaffFaultDetailFiles> CREATOR = new Creator<StaffFaultDetailFiles>() {
            @Override
            public StaffFaultDetailFiles createFromParcel(Parcel source) {
                return new StaffFaultDetailFiles(source);
            }

            @Override
            public StaffFaultDetailFiles[] newArray(int size) {
                return new StaffFaultDetailFiles[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.faultDescribe);
        dest.writeTypedList(this.staffFaultDetailFiles);
    }

    public StaffCreditRecord() {
    }

    /**
     * The description must be read before the list because writeToParcel wrote them in that order.
     */
    protected StaffCreditRecord(Parcel in) {
        this.faultDescribe = in.readString();
        this.staffFaultDetailFiles = in.createTypedArrayList(StaffFaultDetailFiles.CREATOR);
    }

    public static final Creator<StaffCreditRecord> CREATOR = new Creator<StaffCreditRecord>() {
        @Override
        public StaffCreditRecord createFromParcel(Parcel source) {
            return new StaffCreditRecord(source);
        }

        @Override
        public StaffCreditRecord[] newArray(int size) {
            return new StaffCreditRecord[size];
        }
    };
}
