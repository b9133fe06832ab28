/*
 * Holds a consultant's customer summary: three counters and one page of Custom entries wrapped in
 * a PageResponse. getRecords and setRecords reach into that page, so callers can read or replace
 * the customers without handling the wrapper themselves.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.util.List;

public class PropertyConsultantCustom {
    private int customerAllNum;
    private int customerABNum;
    private int customerReturnVisitNum;
    private PageResponse<Custom> customerList;

    public int getCustomerAllNum() {
        return customerAllNum;
    }

    public void setCustomerAllNum(int customerAllNum) {
        this.customerAllNum = customerAllNum;
    }

    public int getCustomerABNum() {
        return customerABNum;
    }

    public void setCustomerABNum(int customerABNum) {
        this.customerABNum = customerABNum;
    }

    public int getCustomerReturnVisitNum() {
        return customerReturnVisitNum;
    }

    public void setCustomerReturnVisitNum(int customerReturnVisitNum) {
        this.customerReturnVisitNum = customerReturnVisitNum;
    }

    public PageResponse<Custom> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(PageResponse<Custom> customerList) {
        this.customerList = customerList;
    }

    /**
     * The customers of the current page; null while there is no page.
     */
    public List<Custom> getRecords() {
        return customerList == null ? null : customerList.getRecords();
    }

    /**
     * Replaces the customers of the current page (a page is created when there is none).
     */
    public void setRecords(List<Custom> records) {
        // A page created here gets only the records from this call, with nothing else set on it.
        // After that, getRecords returns whatever the page holds rather than null.
        if (customerList == null) {
            customerList = new PageResponse<>();
        }
        customerList.setRecords(records);
    }
}
