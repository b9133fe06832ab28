/*
 * Holds one past customer record: the customer's name and phone numbers, the staff member, the
 * channel and the creation date. It has no logic beyond plain getters and setters.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * A past customer record: who was recorded, by whom, through which channel and when.
 */
public class RecordHistory {
    private String customerName;
    /**
     * A customer can have several numbers. getPhones returns this same list object, so a caller
     * that changes it changes the record.
     */
    private List<String> phones;
    private String staffName;
    private String channelName;
    private String createDate;

    public RecordHistory() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
