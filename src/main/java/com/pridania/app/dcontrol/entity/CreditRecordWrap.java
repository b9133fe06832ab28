/*
 * Groups CreditRecord entries under a type number and a display name, as built by
 * CreditRecords.getRecordWraps. CreditRecord holds an id, a name and a fault count and can cross a
 * Parcel; the wrapper itself is not Parcelable. Reading the list never yields null, because
 * getCreditRecords substitutes an empty list and keeps only elements that pass Utils.nonNull.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CreditRecordWrap extends Record {

    private int type;
    private String name;
    private List<CreditRecord> creditRecords;

    public CreditRecordWrap() {
    }

    public CreditRecordWrap(String text) {
        super(text);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CreditRecord> getCreditRecords() {
        // Replaces a null list with an empty one, then returns a new list built by the stream.
        // Changes to the returned list therefore do not reach the stored one.
        if (creditRecords == null) creditRecords = new ArrayList<>();
        return Stream.of(creditRecords)
                .filter(Utils::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Package-private, so only classes in this package, such as CreditRecords, set the list.
     */
    void setCreditRecords(List<CreditRecord> creditRecords) {
        this.creditRecords = creditRecords;
    }

    public static class CreditRecord extends Record implements Parcelable {
        private int id;
        private String name;
        private int faultNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.faultNum);
        }

        CreditRecord() {
        }

        public CreditRecord(String text) {
            super(text);
        }

        CreditRecord(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.faultNum = in.readInt();
        }

        public static final Creator<CreditRecord> CREATOR = new Creator<CreditRecord>() {
            @Override
            public CreditRecord createFromParcel(Parcel source) {
                return new CreditRecord(source);
            }

            @Override
            public CreditRecord[] newArray(int size) {
                return new CreditRecord[size];
            }
        };
    }
}
