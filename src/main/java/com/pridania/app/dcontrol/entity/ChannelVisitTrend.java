/*
 * Describes one channel's visit trend for a chart: the channel name plus a list of Trend points,
 * each an int weekMonth with a float visit frequency. Through Legend it gives the legend its
 * label, which is the channel name. It also gives a color, either from hellocharts' ChartUtils or
 * looked up by id in ColorsCompt.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lecho.lib.hellocharts.util.ChartUtils;

public class ChannelVisitTrend implements Legend {

    private String channelName;

    /**
     * Gson fills this field from the JSON key "list", not "trends".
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
    public int getColor() {
        return ChartUtils.pickColor();
    }

    @Override
    public int getColor(int colorId) {
        return ColorsCompt.getColor(colorId);
    }

    @Override
    public String getName() {
        return channelName;
    }

    public static class Trend {
        private int weekMonth;
        private float visitFrequencyNum;

        private String channelName;

        public int getWeekMonth() {
            return weekMonth;
        }

        public void setWeekMonth(int weekMonth) {
            this.weekMonth = weekMonth;
        }

        public float getVisitFrequencyNum() {
            return visitFrequencyNum;
        }

        public void setVisitFrequencyNum(float visitFrequencyNum) {
            this.visitFrequencyNum = visitFrequencyNum;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

    }
}
