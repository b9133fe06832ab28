/*
 * Builds the query for visit dates. The constructor fills the estate id and staff id from
 * EstateHelper and AccountHelper. Callers set the query type and the begin and end times as
 * strings, and isValid requires both times before the query is used.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.text.TextUtils;

import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.Date;

public class VisitDateParams {
    private int queryType;
    private String beginTime;
    private String endTime;
    private int buildingId;
    private int staffId;
    public VisitDateParams() {
        buildingId = EstateHelper.getSelectedEstateId();
        staffId = AccountHelper.getStaffId();
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Falls back to the current date when beginTime is null or empty; otherwise the string must be
     * in a form DateFormatCompat.parseYMD accepts.
     */
    public Date getDate() {
        return TextUtils.isEmpty(beginTime) ? new Date() : DateFormatCompat.parseYMD(beginTime);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike; the times are neither parsed nor ordered here.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime);
    }
}
