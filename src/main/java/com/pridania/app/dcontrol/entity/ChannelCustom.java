/*
 * Holds one customer brought in by a channel: id, name, photo and the last visit time. Every field
 * except the visit time has a setter.
 */
package com.pridania.app.dcontrol.entity;

/**
 * A customer brought in by a channel, with the time of the last visit.
 */
public class ChannelCustom {
    private int customerId;
    private String customerName;
    private String photo;
    /**
     * The visit time is kept as the raw string it arrives as and is never parsed here; with no
     * setter, code outside the class can only read it.
     */
    private String delLastAccessTime;

    public ChannelCustom() {
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDelLastAccessTime() {
        return delLastAccessTime;
    }
}
