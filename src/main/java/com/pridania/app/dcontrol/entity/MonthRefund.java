package com.pridania.app.dcontrol.entity;

/**
 * Receivable money for one month; month is a "yyyy-MM-dd" date.
 */
public class MonthRefund {
    private String month;
    private double money;

    public MonthRefund() {
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getMoney() {
        return money;
    }
}
