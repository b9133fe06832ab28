/*
 * Holds one staff member's row of back payment figures: who it is (staffId, name, photo) and four
 * totals. It has no logic, and only staffId, photo and area have setters.
 */
package com.pridania.app.dcontrol.entity;

/**
 * One staff member's back payment totals: people, suites, area and money.
 */
public class BackPaymentStaff {
    private int staffId;
    private String staffName;
    private String photo;
    /**
     * peopleNum and houseNum are whole counts, while area and talMoney are doubles and so can
     * carry fractional values.
     */
    private int peopleNum;
    private int houseNum;
    private double area;
    private double talMoney;

    public BackPaymentStaff() {
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public int getHouseNum() {
        return houseNum;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getTalMoney() {
        return talMoney;
    }
}
