/*
 * Holds one bar of the channel visit chart: an id, a type, the channel name and the visit figure.
 * Every field except the figure has a setter.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Visit count of one channel (or channel group, by type) for the visit chart.
 */
public class ChannelVisitCount {
    private int id;
    private int type;
    private String channelName;
    /**
     * The figure is a float, so a whole count such as 3 is held as 3.0.
     */
    private float visitFrequencyNum;

    public ChannelVisitCount() {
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public float getVisitFrequencyNum() {
        return visitFrequencyNum;
    }
}
