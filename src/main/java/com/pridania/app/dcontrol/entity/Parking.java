/*
 * Plain holder pairing a house info string with an order id; it is not Parcelable and stores
 * setter values without checks.
 */
package com.pridania.app.dcontrol.entity;

public class Parking {
    private String houseInfo;
    private int orderId;

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
