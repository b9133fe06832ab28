/*
 * Holds the detail of a customer-invalid notice as four strings with no logic. Only customerName
 * and phone have setters; consultant and reason have only getters, and every field is null until
 * something assigns it.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Detail of a "customer invalid" system notice.
 */
public class ItemCustomInvalidEvent {
    /**
     * Kept separate from phone, so a notice can name the customer without giving a number.
     */
    private String customerName;
    private String phone;
    private String consultant;
    private String reason;

    public ItemCustomInvalidEvent() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConsultant() {
        return consultant;
    }

    public String getReason() {
        return reason;
    }
}
