/*
 * Holds a paged customer-list query for the current staff member and the selected building. It is
 * filtered by customer status and by a query string that starts empty. Staff and building are read
 * once, at construction.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

public class GetPropertyConsultantCustom {
    private int staffId;
    private Integer customerStatus;
    private String queryInfo = "";
    private int buildingId;
    private int pageNum;
    private int pageSize;

    public GetPropertyConsultantCustom(CustomType type) {
        // ToVisit maps to a null status; every other type sends its value. The field is boxed so
        // it can hold null, which Gson omits by default.
        this.customerStatus = type == CustomType.ToVisit ? null : type.value;
        this.buildingId = EstateHelper.getSelectedEstateId();
        this.staffId = AccountHelper.getStaffId();
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getQueryInfo() {
        return queryInfo;
    }

    public void setQueryInfo(String queryInfo) {
        this.queryInfo = queryInfo;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        // Clamps to at least 1: 0 and -2 both become 1. pageSize has no such clamp.
        this.pageNum = pageNum < 1 ? 1 : pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
