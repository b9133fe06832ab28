/*
 * Holds the detail of an exception-event notice as seven plain strings with no checks or
 * conversions, each null until assigned. customerName, label and orderType can be set through this
 * class. consultantName, distributionAttribution, distribution and describe are only read through
 * getters.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Detail of an exception-event system notice (decoded from ExceptionEvent's JSON text): the
 * customer, the counselor, the distribution, the explanation and the buy-house labels.
 */
public class ItemExceptionEvent {
    private String customerName;
    private String consultantName;
    /**
     * distributionAttribution and distribution are separate strings; this class neither combines
     * nor compares them.
     */
    private String distributionAttribution;
    private String distribution;
    private String describe;
    /**
     * label and orderType are the two buy-house fields; they have setters, so a caller can replace
     * them after the detail is built.
     */
    private String label;
    private String orderType;

    public ItemExceptionEvent() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getDistributionAttribution() {
        return distributionAttribution;
    }

    public String getDistribution() {
        return distribution;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
