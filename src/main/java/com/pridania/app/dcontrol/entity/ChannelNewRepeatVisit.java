/*
 * Total new and repeat visit counts for one channel, held as whole numbers; unlike
 * ChannelNewOldVisitTrend, it has no per-period breakdown and no legend colors.
 */
package com.pridania.app.dcontrol.entity;

public class ChannelNewRepeatVisit {
    private String channelName;
    private int visitNewNum;
    private int visitOldNum;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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
}
