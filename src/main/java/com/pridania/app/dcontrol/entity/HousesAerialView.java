/*
 * Holds an estate's aerial view: a picture, the latitude and longitude of its top-left and
 * bottom-right corners, and one AerialView per building. The outer class is not Parcelable, but
 * AerialView and Unit are. This lets one building, with its units, be passed to another screen on
 * its own.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.HousesType;

import java.util.List;

/**
 * The aerial view of an estate: the picture, the map corners it covers and its buildings. The
 * houses type is the label it was opened for, set by the screen.
 */
public class HousesAerialView {
    /**
     * The picture, as the string the data supplies; nothing here loads or checks it.
     */
    private String picture;
    /**
     * The four corner values bound the area the picture covers; this class only stores them and
     * does no mapping itself.
     */
    private double topLeftLatitude;
    private double topLeftLongitude;
    private double bottomRightLatitude;
    private double bottomRightLongitude;
    private List<AerialView> aerialViewDetails;
    /**
     * Being transient, this field is skipped by Gson and by any other Java serialization. It is
     * set only through setHousesType and lives only in this object.
     */
    private transient HousesType housesType;

    public String getPicture() {
        return picture;
    }

    public double getTopLeftLatitude() {
        return topLeftLatitude;
    }

    public double getTopLeftLongitude() {
        return topLeftLongitude;
    }

    public double getBottomRightLatitude() {
        return bottomRightLatitude;
    }

    public double getBottomRightLongitude() {
        return bottomRightLongitude;
    }

    public List<AerialView> getAerialViewDetails() {
        return aerialViewDetails;
    }

    public HousesType getHousesType() {
        return housesType;
    }

    public void setHousesType(HousesType housesType) {
        this.housesType = housesType;
    }

    /**
     * A building on the aerial view: where its marker goes, its description and its units.
     */
    public static class AerialView implements Parcelable {
        /**
         * The only field equals and hashCode look at, so it must be unique per building for
         * lookups to find the right one.
         */
        private int aerialViewId;
        private int buildingLabelId;
        private String detailDescribe;
        private int detailNumber;
        private double latitude;
        private double longitude;
        private int fromNum;// 认筹数
        /**
         * Parcelled as a typed list through Unit.CREATOR. A null list is read back as null, not as
         * an empty list.
         */
        private List<Unit> units;

        public AerialView() {
        }

        public int getAerialViewId() {
            return aerialViewId;
        }

        public void setAerialViewId(int aerialViewId) {
            this.aerialViewId = aerialViewId;
        }

        public int getBuildingLabelId() {
            return buildingLabelId;
        }

        public void setBuildingLabelId(int buildingLabelId) {
            this.buildingLabelId = buildingLabelId;
        }

        public String getDetailDescribe() {
            return detailDescribe;
        }

        public int getDetailNumber() {
            return detailNumber;
        }

        public void setDetailNumber(int detailNumber) {
            this.detailNumber = detailNumber;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getFromNum() {
            return fromNum;
        }

        public List<Unit> getUnits() {
            return units;
        }

        /**
         * The same building when the aerial-view id is the same, so one passed to another screen is
         * found again in the list that screen loads (HouseDialog.indexOf).
         */
        @Override
        public boolean equals(Object o) {
            // All other fields are ignored, so two objects with the same id but different
            // coordinates or units count as equal. instanceof also makes a null argument return
            // false.
            return o instanceof AerialView && ((AerialView) o).aerialViewId == aerialViewId;
        }

        @Override
        public int hashCode() {
            // Using the id itself as the hash keeps hashCode consistent with equals: objects equal
            // by id always share a hash.
            return aerialViewId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in the Parcel constructor exactly, because a
            // Parcel is read back by position, not by name.
            dest.writeInt(this.aerialViewId);
            dest.writeInt(this.buildingLabelId);
            dest.writeString(this.detailDescribe);
            dest.writeInt(this.detailNumber);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeInt(this.fromNum);
            dest.writeTypedList(this.units);
        }

        protected AerialView(Parcel in) {
            this.aerialViewId = in.readInt();
            this.buildingLabelId = in.readInt();
            this.detailDescribe = in.readString();
            this.detailNumber = in.readInt();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.fromNum = in.readInt();
            // Rebuilds every Unit through its own CREATOR, pairing with writeTypedList above.
            this.units = in.createTypedArrayList(Unit.CREATOR);
        }

        /**
         * Android requires a public static final field named CREATOR to rebuild a Parcelable.
         * Renaming or removing it breaks unparceling.
         */
        public static final Creator<AerialView> CREATOR = new Creator<AerialView>() {
            @Override
            public AerialView createFromParcel(Parcel source) {
                return new AerialView(source);
            }

            @Override
            public AerialView[] newArray(int size) {
                return new AerialView[size];
            }
        };
    }

    /**
     * A unit of a building.
     */
    public static class Unit implements Parcelable {
        /**
         * Unit does not override equals, so two Units holding the same string are different
         * objects for indexOf or contains, unless the same instance, such as EMPTY, is passed.
         */
        private String unit;

        public Unit() {
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * No unit chosen: its unit is "".
         */
        public static final Unit EMPTY = new Unit("");

        public Unit(String unit) {
            this.unit = unit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The unit string is the only state, so it is all that needs writing. A null string is
            // written and read back as null.
            dest.writeString(this.unit);
        }

        protected Unit(Parcel in) {
            this.unit = in.readString();
        }

        /**
         * Same Android requirement as in AerialView. AerialView's Parcel constructor also uses
         * this CREATOR to read its units.
         */
        public static final Creator<Unit> CREATOR = new Creator<Unit>() {
            @Override
            public Unit createFromParcel(Parcel source) {
                return new Unit(source);
            }

            @Override
            public Unit[] newArray(int size) {
                return new Unit[size];
            }
        };
    }
}
