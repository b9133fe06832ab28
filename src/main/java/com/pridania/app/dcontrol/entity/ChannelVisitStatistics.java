/*
 * Holds one channel's visit statistics: an id, a name, an int type, and new and old visit numbers.
 * It has only getters and setters, and nothing links or checks the fields.
 */
package com.pridania.app.dcontrol.entity;

public class ChannelVisitStatistics {
    private int id;
    private String channelName;
    /**
     * Visit numbers are floats, unlike the int counts in ChannelNewVisit, so fractional values are
     * kept.
     */
    private float visitNewNum;
    private int type;
    private float visitOldNum;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public float getVisitNewNum() {
        return visitNewNum;
    }

    public void setVisitNewNum(float visitNewNum) {
        this.visitNewNum = visitNewNum;
    }

    public float getVisitOldNum() {
        return visitOldNum;
    }

    public void setVisitOldNum(float visitOldNum) {
        this.visitOldNum = visitOldNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
