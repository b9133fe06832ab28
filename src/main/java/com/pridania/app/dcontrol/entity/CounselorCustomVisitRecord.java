/*
 * Holds one customer visit entry for a counselor: a purchase record id, a creation date, a channel
 * name, a node description and the channel staff member's name. It has only getters and setters,
 * with no checks.
 */
package com.pridania.app.dcontrol.entity;

public class CounselorCustomVisitRecord {
    private int purchaseRecordId;
    /**
     * Kept as a String; nothing here parses or checks its format, so any ordering by it is string
     * ordering.
     */
    private String createDate;
    private String channelName;
    private String nodeDescripion;
    private String channelStaffName;

    public int getPurchaseRecordId() {
        return purchaseRecordId;
    }

    public void setPurchaseRecordId(int purchaseRecordId) {
        this.purchaseRecordId = purchaseRecordId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelStaffName() {
        return channelStaffName;
    }

    public void setChannelStaffName(String channelStaffName) {
        this.channelStaffName = channelStaffName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getNodeDescripion() {
        return nodeDescripion;
    }

    public void setNodeDescripion(String nodeDescripion) {
        this.nodeDescripion = nodeDescripion;
    }
}
