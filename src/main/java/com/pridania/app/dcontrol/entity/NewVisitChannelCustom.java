/*
 * Bundles one page of ChannelCustom visit entries, wrapped in PageResponse, with three customer
 * counts reported alongside that page. It is a plain holder with no logic: the counts default to
 * zero and the page to null until set.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

public class NewVisitChannelCustom {

    /**
     * Null until set, so anything reading the page has to check for null first.
     */
    private PageResponse<ChannelCustom> visitCustomerDtoPageInfo;
    private int customerNum0;
    private int customerNum1;
    private int customerNum2;

    public PageResponse<ChannelCustom> getVisitCustomerDtoPageInfo() {
        return visitCustomerDtoPageInfo;
    }

    public void setVisitCustomerDtoPageInfo(PageResponse<ChannelCustom> visitCustomerDtoPageInfo) {
        this.visitCustomerDtoPageInfo = visitCustomerDtoPageInfo;
    }

    public int getCustomerNum0() {
        return customerNum0;
    }

    public void setCustomerNum0(int customerNum0) {
        this.customerNum0 = customerNum0;
    }

    public int getCustomerNum1() {
        return customerNum1;
    }

    public void setCustomerNum1(int customerNum1) {
        this.customerNum1 = customerNum1;
    }

    public int getCustomerNum2() {
        return customerNum2;
    }

    public void setCustomerNum2(int customerNum2) {
        this.customerNum2 = customerNum2;
    }
}
