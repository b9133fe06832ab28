/*
 * Holds a house lookup query. Its building id comes from the selected estate on construction and
 * has no setter.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.text.TextUtils;

import com.pridania.app.dcontrol.helper.EstateHelper;

@SuppressWarnings("ALL")
public class HousesParams {
    private int buildingId;
    private int buildingLabelId;
    private int aerialViewId;
    private String detailNumber;
    private String unit;

    private int fromHeatMeter;

    public HousesParams() {
        buildingId = EstateHelper.getSelectedEstateId();
    }

    public int getAerialViewId() {
        return aerialViewId;
    }

    public void setAerialViewId(int aerialViewId) {
        this.aerialViewId = aerialViewId;
    }

    public int getBuildingLabelId() {
        return buildingLabelId;
    }

    public void setBuildingLabelId(int buildingLabelId) {
        this.buildingLabelId = buildingLabelId;
    }

    public String getDetailNumber() {
        return detailNumber;
    }

    public void setDetailNumber(String detailNumber) {
        this.detailNumber = detailNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getFromHeatMeter() {
        return fromHeatMeter;
    }

    public void setFromHeatMeter(int fromHeatMeter) {
        this.fromHeatMeter = fromHeatMeter;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public boolean isValid() {
        // Needs a non-zero aerial view id, a non-zero building label id and a non-empty detail
        // number. For example, aerialViewId 3 with buildingLabelId 0 gives false. The unit and
        // fromHeatMeter fields are not checked.
        return aerialViewId != 0
                && buildingLabelId != 0
                && !TextUtils.isEmpty(detailNumber);
    }
}
