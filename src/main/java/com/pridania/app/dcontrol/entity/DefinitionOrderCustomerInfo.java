/*
 * Holds one buyer on a definition-sales order: name, certificate type and number, and a list of
 * phone numbers. It has no logic.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * A buyer on a definition-sales order.
 */
public class DefinitionOrderCustomerInfo {
    private String userName;
    private int certificateType;
    private String certificateNumber;
    /**
     * One buyer can have several numbers. The list is null until it is set or filled in, so
     * callers should handle both null and empty.
     */
    private List<String> phones;

    public DefinitionOrderCustomerInfo() {
    }

    public String getUserName() {
        return userName;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
