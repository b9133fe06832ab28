/*
 * Extends the statistics query with a sort value and an optional distribution id, and parcels both
 * after the parent's fields. isSortChanged compares this instance's sort with that of another
 * query.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

public class RankingStatisticsDateParams extends StatisticsDateParams {

    /**
     * Defaults to 2, the upper end of the range that setSort is annotated to accept.
     */
    private int sort = 2;
    /**
     * Boxed so that an unset value stays null; getDistributionId turns that null into 0 for
     * callers.
     */
    private Integer distributionId;

    public RankingStatisticsDateParams() {
    }

    protected RankingStatisticsDateParams(Parcel in) {
        // super(in) must run first because writeToParcel writes the parent's five fields before
        // sort and distributionId. readValue restores a null distributionId as null.
        super(in);
        this.sort = in.readInt();
        this.distributionId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public int getSort() {
        return sort;
    }

    public void setSort(@IntRange(from = 1, to = 2) int sort) {
        this.sort = sort;
    }

    public int getDistributionId() {
        return distributionId == null ? 0 : distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }

    /**
     * Returns true only when params is also a RankingStatisticsDateParams with a different sort. A
     * null or a plain StatisticsDateParams yields false. For example, this sort 2 against another
     * sort 1 gives true.
     */
    public boolean isSortChanged(StatisticsDateParams params) {
        if(params != null && params instanceof RankingStatisticsDateParams) {
            return ((RankingStatisticsDateParams) params).sort != this.sort;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sort);
        dest.writeValue(this.distributionId);
    }

    public static final Parcelable.Creator<RankingStatisticsDateParams> CREATOR = new Parcelable.Creator<RankingStatisticsDateParams>() {
        @Override
        public RankingStatisticsDateParams createFromParcel(Parcel source) {
            return new RankingStatisticsDateParams(source);
        }

        @Override
        public RankingStatisticsDateParams[] newArray(int size) {
            return new RankingStatisticsDateParams[size];
        }
    };
}
