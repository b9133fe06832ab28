/*
 * Pairs a channel name with a float percentage; nothing is checked, so any value, negative or
 * above 100, is stored as given.
 */
package com.pridania.app.dcontrol.entity;

public class ChannelStatictics {
    private String channelName;
    private float percentage;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
