/*
 * Describes a statistics query (begin and end time strings, a query type, a building id and a
 * staff id) that can be copied from another instance or written to and rebuilt from a Parcel. The
 * no-arg constructor takes the building from EstateHelper and the staff from AccountHelper. The
 * copy constructor and setStatisticsDateParams take all five fields from another instance. equals
 * treats two queries as the same when building, times and query type match, and leaves staffId
 * out.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

public class StatisticsDateParams implements Parcelable {

    private String beginTime;
    private String endTime;
    private int queryType;
    private int buildingId;
    /**
     * This initializer runs in every constructor, including the Parcel and copy constructors,
     * before their bodies overwrite the value.
     */
    private int staffId = AccountHelper.getStaffId();

    public StatisticsDateParams() {
        buildingId = EstateHelper.getSelectedEstateId();
    }

    protected StatisticsDateParams(Parcel in) {
        this.buildingId = in.readInt();
        this.staffId = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.queryType = in.readInt();
    }

    /**
     * Copies all five fields through setStatisticsDateParams. A null params throws
     * NullPointerException at the first getter call.
     */
    public StatisticsDateParams(StatisticsDateParams params) {
        setStatisticsDateParams(params);
    }

    public void setStatisticsDateParams(StatisticsDateParams params) {
        this.buildingId = params.getBuildingId();
        this.beginTime = params.getBeginTime();
        this.endTime = params.getEndTime();
        this.queryType = params.getQueryType();
        this.staffId = params.getStaffId();
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(@IntRange(from = 1, to = 6) int queryType) {
        this.queryType = queryType;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when buildingId, beginTime, endTime and queryType all match.
        // staffId and subclass fields such as sort are not compared. TextUtils.equals counts two
        // nulls as equal, so two queries with no begin time still match, while a null against a
        // set time does not.
        if (o != null && o instanceof StatisticsDateParams) {
            // The same reference returns true at once, through Object's identity check.
            if (super.equals(o)) {
                return true;
            }
            StatisticsDateParams other = (StatisticsDateParams) o;
            if (this.buildingId != other.buildingId
                    || ((this.beginTime != null || other.beginTime != null) && !TextUtils.equals(this.beginTime, other.beginTime))
                    || ((this.endTime != null || other.endTime != null) && !TextUtils.equals(this.endTime, other.endTime))
                    || this.queryType != other.queryType)
                return false;
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five fields are written in this order and read back in the same order by the Parcel
        // constructor. RankingStatisticsDateParams appends its own fields after them, so changing
        // this order also breaks that subclass.
        dest.writeInt(this.buildingId);
        dest.writeInt(this.staffId);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.queryType);
    }

    public static final Creator<StatisticsDateParams> CREATOR = new Creator<StatisticsDateParams>() {
        @Override
        public StatisticsDateParams createFromParcel(Parcel source) {
            return new StatisticsDateParams(source);
        }

        @Override
        public StatisticsDateParams[] newArray(int size) {
            return new StatisticsDateParams[size];
        }
    };

}
