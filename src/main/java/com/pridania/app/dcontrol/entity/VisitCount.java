/*
 * Plain pair of integers, weekMonth and visitFrequencyNum, with no logic; each getter returns the
 * value last set, or 0.
 */
package com.pridania.app.dcontrol.entity;

public class VisitCount {

    private int weekMonth;
    private int visitFrequencyNum;

    public int getWeekMonth() {
        return weekMonth;
    }

    public void setWeekMonth(int weekMonth) {
        this.weekMonth = weekMonth;
    }

    public int getVisitFrequencyNum() {
        return visitFrequencyNum;
    }

    public void setVisitFrequencyNum(int visitFrequencyNum) {
        this.visitFrequencyNum = visitFrequencyNum;
    }
}
