/*
 * A plain holder for a staff member's contact card (id, name, photo, three phones, email and
 * address) with one getter and one setter per field and no other behaviour.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Contact card of a staff member.
 */
public class StaffAbstract {
    /**
     * The id is only stored. equals is not overridden, so two cards with the same id are still
     * different objects.
     */
    private int id;
    private String name;
    private String photo;
    private String phone1;
    private String phone2;
    private String phone3;
    private String email;
    private String address;

    /**
     * Every field starts at 0 or null and stays that way until its setter is called. Nothing here
     * checks the values.
     */
    public StaffAbstract() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
