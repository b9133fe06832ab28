/*
 * Holds one customer row in the allotment list: an id, a display name and a photo. It has getters
 * for all three, setters only for id and photo, and no behaviour of its own.
 */
package com.pridania.app.dcontrol.entity;

/**
 * A customer waiting to be allotted to a counselor.
 */
public class AllotCustom {
    private int id;
    private String staffName;
    private String photo;

    public AllotCustom() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
