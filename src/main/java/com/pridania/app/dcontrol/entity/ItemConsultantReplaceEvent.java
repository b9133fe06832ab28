/*
 * Plain data holder for a consultant change on a customer: the new and old consultant names and
 * the customer name, each stored and read through its own getter and setter with no checks.
 */
package com.pridania.app.dcontrol.entity;

public class ItemConsultantReplaceEvent {
    private String newConsultant;
    private String oldConsultant;
    private String customerName;

    public String getNewConsultant() {
        return newConsultant;
    }

    public void setNewConsultant(String newConsultant) {
        this.newConsultant = newConsultant;
    }

    public String getOldConsultant() {
        return oldConsultant;
    }

    public void setOldConsultant(String oldConsultant) {
        this.oldConsultant = oldConsultant;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
