package com.pridania.app.dcontrol.entity;

/**
 * Today's visit counts: new visits and repeat visits.
 */
public class TodayToVisit {
    private int visitNewNum;
    private int visitOldNum;

    public TodayToVisit() {
    }

    public int getVisitNewNum() {
        return visitNewNum;
    }

    public int getVisitOldNum() {
        return visitOldNum;
    }
}
