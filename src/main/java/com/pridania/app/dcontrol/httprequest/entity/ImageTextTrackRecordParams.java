package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

/**
 * A visit record with a picture and a remark for a customer. Building and staff ids come from the
 * estate selection and account at construction.
 */
public class ImageTextTrackRecordParams {
    private int customerId;
    private int staffId;
    private int buildingId;
    private String image;
    private String descripion;

    public ImageTextTrackRecordParams() {
        buildingId = EstateHelper.getSelectedEstateId();
        staffId = AccountHelper.getStaffId();
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescripion(String descripion) {
        this.descripion = descripion;
    }
}
