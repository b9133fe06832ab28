/*
 * Holds the fields for saving an order for a house: order type, house id, label id, and a
 * staff-building id read from EstateHelper at construction. Unlike SaveOrderForCustom it carries
 * no buildingId.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.helper.EstateHelper;

public class SaveOrderForHouse {

    private int orderType;

    /**
     * Boxed, so it stays null until set; setHouseId also accepts null.
     */
    private Integer houseId;

    private int staffBuildingId = EstateHelper.getSelectedStaffEstateId();

    private int labelId;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }


}
