/*
 * Per-channel chart series of new and repeat visit counts by period, filled from JSON through
 * Gson, where the key "list" maps to trends. As a Legend, it supplies a name and colors:
 * getColor() delegates to ChartUtils.pickColor without regard to the channel, while getColor(int)
 * gives a color chosen by position through ColorsCompt.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lecho.lib.hellocharts.util.ChartUtils;

public class ChannelNewOldVisitTrend implements Legend {

    private String channelName;

    /**
     * Without this annotation Gson would look for a "trends" key and leave the list null.
     */
    @SerializedName("list")
    private List<Trend> trends;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public List<Trend> getTrends() {
        return trends;
    }

    public void setTrends(List<Trend> trends) {
        this.trends = trends;
    }

    @Override
    public String getName() {
        return channelName;
    }

    @Override
    public int getColor() {
        // The color does not depend on this channel's data; use getColor(int) where a color must
        // stay with a series position.
        return ChartUtils.pickColor();
    }

    @Override
    public int getColor(int index) {
        return ColorsCompt.getColor(index);
    }

    /**
     * One data point of the series. Its counts are floats, unlike the ints in
     * ChannelNewRepeatVisit, and weekMonth identifies the period the point belongs to.
     */
    public static class Trend {
        private String channelName;
        private float visitNewNum;
        private float visitOldNum;
        private int weekMonth;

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

        public int getWeekMonth() {
            return weekMonth;
        }

        public void setWeekMonth(int weekMonth) {
            this.weekMonth = weekMonth;
        }
    }
}
