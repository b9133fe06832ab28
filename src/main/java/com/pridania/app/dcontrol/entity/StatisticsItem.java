package com.pridania.app.dcontrol.entity;

/**
 * One slice of a statistics chart: its name, colour, value and the explanation lines under it.
 */
public class StatisticsItem {
    private String name;
    private int color;
    private float value;
    private String[] explains;

    public StatisticsItem(String name, int color, float value, String... explains) {
        this.name = name;
        this.color = color;
        this.value = value;
        this.explains = explains;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public float getValue() {
        return value;
    }

    public String[] getExplains() {
        return explains;
    }
}
