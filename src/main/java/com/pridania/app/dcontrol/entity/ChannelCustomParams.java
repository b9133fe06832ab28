/*
 * Query parameters for a channel customer listing: building, optional staff, status, time range
 * and paging. Two setters normalise their input before storing it.
 */
package com.pridania.app.dcontrol.entity;

public class ChannelCustomParams {
    private int buildingId;
    private Integer staffId;
    private int customerStatus;
    private String beginTime;
    private String endTime;
    private int pageNum;
    private int pageSize;

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        // 0 is stored as null, so a staff id of 0 means no staff filter rather than staff 0.
        this.staffId = staffId == 0 ? null : staffId;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        // A value of 0 or less becomes 1, so pages count from 1, while a field that was never set
        // still reads as 0.
        this.pageNum = pageNum <= 0 ? 1 : pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
