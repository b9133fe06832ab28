/*
 * Holds the query for a deal-rate trend: staff id, building id, year, statistics type and order
 * type.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

public class DealRateTrendParams {
    /**
     * Final and without a setter, so the staff id is fixed when the object is created.
     */
    private final int staffId = AccountHelper.getStaffId();
    private int buildingId;
    private int year;
    private int statisticsType;
    private int orderType;

    public DealRateTrendParams(int orderType) {
        this.orderType = orderType;
        // The building defaults to the estate selected at construction; year and statisticsType
        // stay 0 until set.
        this.buildingId = EstateHelper.getSelectedEstateId();
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
