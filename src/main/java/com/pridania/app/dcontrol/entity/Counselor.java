/*
 * Represents a counselor with an id, name, photo and customer counts; it acts both as a Record and
 * as a ShareCustom entry and can cross a Parcel. Role and the group flag live only in memory. They
 * are transient and left out of the parcel, so a copy rebuilt by CREATOR reports the default role
 * and false for isGroup. A counselor has no children, so getChilds returns null and callers must
 * handle that.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.Role;

import java.util.List;

public class Counselor extends Record implements ShareCustom, Parcelable {

    private int id;
    private String name;
    private String photo;
    /**
     * 客户总数
     */
    private int customerAllNum;

    /**
     * 已回访客户数
     */
    private int customerReturnVisitNum;

    Counselor() {
    }

    /**
     * Passes the name both to Record and to this class's own field, so getName returns it without
     * relying on Record.
     */
    Counselor(String name) {
        super(name);
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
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

    public int getCustomerAllNum() {
        return customerAllNum;
    }

    public void setCustomerAllNum(int customerAllNum) {
        this.customerAllNum = customerAllNum;
    }

    public int getCustomerReturnVisitNum() {
        return customerReturnVisitNum;
    }

    public void setCustomerReturnVisitNum(int customerReturnVisitNum) {
        this.customerReturnVisitNum = customerReturnVisitNum;
    }

    /**
     * transient keeps these out of Java serialization and, by default, out of Gson; writeToParcel
     * skips them too.
     */
    private transient Role role;
    private transient boolean isGroup;

    @Override
    public Role getRole() {
        // A null role, as after construction or unparceling, reads as PropertyConsultant.
        return role == null ? Role.PropertyConsultant : role;
    }

    @Override
    public void setRole(Role role) {
        this.role = role;
    }

    @Override
    public List<Counselor> getChilds() {
        return null;
    }

    @Override
    public void setGroup(boolean group) {
        isGroup = group;
    }

    @Override
    public boolean isGroup() {
        return isGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeInt(this.customerAllNum);
        dest.writeInt(this.customerReturnVisitNum);
    }

    /**
     * Does not call the Record(String) constructor, so nothing Record would set from a name is
     * restored here. Reads follow writeToParcel's order exactly.
     */
    protected Counselor(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.photo = in.readString();
        this.customerAllNum = in.readInt();
        this.customerReturnVisitNum = in.readInt();
    }

    public static final Creator<Counselor> CREATOR = new Creator<Counselor>() {
        @Override
        public Counselor createFromParcel(Parcel source) {
            return new Counselor(source);
        }

        @Override
        public Counselor[] newArray(int size) {
            return new Counselor[size];
        }
    };
}
