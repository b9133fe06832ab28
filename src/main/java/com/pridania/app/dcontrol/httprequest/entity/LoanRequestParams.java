/*
 * Holds building, paging and filter values as plain getter and setter pairs, with no checks or
 * derived values. The int fields stay 0 and doorNum stays null until a setter runs, so a caller
 * that skips a setter sends those defaults.
 */
package com.pridania.app.dcontrol.httprequest.entity;

/**
 * Has the same fields and accessors as LoanUnRequestParams. A change made to one is not carried
 * over to the other.
 */
public class LoanRequestParams {

    private int buildingId;
    private int pageNum;
    private int pageSize;
    private int staffBuildingId;
    private int buildingLabelId;
    private String doorNum;
    private int status;

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public int getBuildingLabelId() {
        return buildingLabelId;
    }

    public void setBuildingLabelId(int buildingLabelId) {
        this.buildingLabelId = buildingLabelId;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
