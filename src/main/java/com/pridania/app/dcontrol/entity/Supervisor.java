/*
 * Extends Counselor with a list of counselors. Gson fills the list from the JSON key
 * "counselorList", and getChilds exposes it as this node's children.
 */
package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 督导实体
 */
public class Supervisor extends Counselor implements Cloneable {

    @SerializedName("counselorList")
    private List<Counselor> counselors;

    public Supervisor() {
    }

    public Supervisor(String name) {
        super(name);
    }

    public List<Counselor> getCounselors() {
        return counselors;
    }

    public void setCounselors(List<Counselor> counselors) {
        this.counselors = counselors;
    }

    @Override
    public List<Counselor> getChilds() {
        return counselors;
    }

    @Override
    public Supervisor clone() throws CloneNotSupportedException {
        return (Supervisor) super.clone();
    }
}
