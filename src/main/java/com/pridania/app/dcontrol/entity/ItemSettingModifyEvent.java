/*
 * Plain holder for one settings change: its content, the staff member who made it and a URL
 * string, with getters and setters that store and return values unchanged.
 */
package com.pridania.app.dcontrol.entity;

public class ItemSettingModifyEvent {
    private String modifyContent;
    private String modifyStaff;
    private String modifyUrl;

    public String getModifyUrl() {
        return modifyUrl;
    }

    public void setModifyUrl(String modifyUrl) {
        this.modifyUrl = modifyUrl;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public String getModifyStaff() {
        return modifyStaff;
    }

    public void setModifyStaff(String modifyStaff) {
        this.modifyStaff = modifyStaff;
    }
}
