/*
 * Plain request parameters for one channel's visits, filled through setters. Nothing here
 * validates the ids or the dates.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Query of a channel's visits: building, channel, channel type and the date range ("yyyy-MM-dd").
 */
public class TakeVisitChannelParams {
    private int buildingId;
    private int channelId;
    /**
     * Kept as a bare int, with no constant set restricting it.
     */
    private int channelType;
    /**
     * Both ends are free text. The format is not checked here, and a begin time after the end time
     * is not rejected.
     */
    private String beginTime;
    private String endTime;

    public TakeVisitChannelParams() {
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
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
}
