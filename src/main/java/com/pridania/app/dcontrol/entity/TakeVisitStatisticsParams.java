/*
 * Plain request parameters for take-visit statistics, filled through setters.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Query of the take-visit statistics: building, date kind (queryType) and the day, week, month and
 * year it covers.
 */
public class TakeVisitStatisticsParams {
    private int buildingId;
    /**
     * An int with no constants here. Which of year, month, week and day matter for each value is
     * not decided in this class.
     */
    private int queryType;
    private int year;
    private int month;
    private int week;
    private int day;

    public TakeVisitStatisticsParams() {
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * week and day have setters only, unlike the other fields, so they cannot be read back through
     * this class.
     */
    public void setWeek(int week) {
        this.week = week;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
