/*
 * Holds one staff member's ranking figures: counts as int values, and area, money and
 * transitionEfficiency as double values. It is a plain data holder, and the setters store any
 * value as given, with no range checks and no checks that the counts agree with each other.
 */
package com.pridania.app.dcontrol.entity;

public class RankingDetail {

    /**
     * staffId and staffName identify whose figures these are. They are set separately, so nothing
     * here keeps them in step.
     */
    private int staffId;
    private String staffName;
    private int houseNum;
    /**
     * Area and money are doubles, so totals can carry fractions and the usual floating-point
     * rounding.
     */
    private double allArea;
    private double money;
    private int customerNum;
    private int renchou;
    private int subscribeNum;
    private int signNum;
    private double transitionEfficiency;    // 转客效率

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(int houseNum) {
        this.houseNum = houseNum;
    }

    public double getAllArea() {
        return allArea;
    }

    public void setAllArea(double allArea) {
        this.allArea = allArea;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public int getRenchou() {
        return renchou;
    }

    public void setRenchou(int renchou) {
        this.renchou = renchou;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public double getTransitionEfficiency() {
        return transitionEfficiency;
    }

    public void setTransitionEfficiency(double transitionEfficiency) {
        this.transitionEfficiency = transitionEfficiency;
    }
}
