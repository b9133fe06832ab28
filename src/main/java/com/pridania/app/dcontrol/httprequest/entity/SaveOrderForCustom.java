/*
 * Holds the fields for saving an order for a customer: order type, customer, label, and the
 * building and staff-building ids. The two ids are taken from EstateHelper when the object is
 * created. orderType, customerId and labelId remain 0 until set.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.helper.EstateHelper;

public class SaveOrderForCustom {

    private int orderType;

    private int buildingId = EstateHelper.getSelectedEstateId();

    private int customerId;

    /**
     * Read once at construction from EstateHelper.getSelectedStaffEstateId(); setStaffBuildingId
     * overrides it.
     */
    private int staffBuildingId = EstateHelper.getSelectedStaffEstateId();

    private int labelId;

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }
}
