/*
 * Holds the new and repeat visit counts for one period. The period bounds are kept as
 * year-month-day strings: DateFormatCompat writes them in the two-date constructor and parses them
 * back on request. The two-date constructor sets only the bounds, so weekMonth and both counts
 * stay zero until their setters run.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.compat.DateFormatCompat;

import java.util.Date;

public class NewRepeatVisit {

    private int weekMonth;
    private String beginTime;
    private String endTime;
    private int visitNewNum;
    private int visitOldNum;

    public NewRepeatVisit() {
    }

    /**
     * A null date leaves its string null, so getBeginDate or getEndDate will later pass null to
     * parseYMD.
     */
    public NewRepeatVisit(@Nullable Date beginDate, @Nullable Date endDate) {
        if (beginDate != null) {
            this.beginTime = DateFormatCompat.formatYMD(beginDate).toString();
        }
        if(endDate != null) {
            this.endTime = DateFormatCompat.formatYMD(endDate).toString();
        }
    }

    public int getWeekMonth() {
        return weekMonth;
    }

    public void setWeekMonth(int weekMonth) {
        this.weekMonth = weekMonth;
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

    public int getVisitNewNum() {
        return visitNewNum;
    }

    public void setVisitNewNum(int visitNewNum) {
        this.visitNewNum = visitNewNum;
    }

    public int getVisitOldNum() {
        return visitOldNum;
    }

    public void setVisitOldNum(int visitOldNum) {
        this.visitOldNum = visitOldNum;
    }

    /**
     * Parses beginTime again on every call instead of caching, so a later setBeginTime shows up at
     * once.
     */
    public Date getBeginDate() {
        return DateFormatCompat.parseYMD(beginTime);
    }

    public Date getEndDate() {
        return DateFormatCompat.parseYMD(endTime);
    }
}
