/*
 * Carries one group of chart data: a name, a total, an orientation flag and its StatisticsItem
 * list, each read and written through plain accessors.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * A titled group of statistics items with its total; orientation says how its items are laid out.
 */
public class StatisticsGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * With source retention, the IntDef only lets lint flag values other than HORIZONTAL and
     * VERTICAL. At run time any int is accepted.
     */
    @IntDef({HORIZONTAL, VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }

    private String name;
    /**
     * Stored as given and not summed from items, so the two can differ.
     */
    private double total;
    @Orientation
    private int orientation;
    private List<StatisticsItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @Orientation
    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(@Orientation int orientation) {
        this.orientation = orientation;
    }

    public List<StatisticsItem> getItems() {
        return items;
    }

    public void setItems(List<StatisticsItem> items) {
        this.items = items;
    }
}
