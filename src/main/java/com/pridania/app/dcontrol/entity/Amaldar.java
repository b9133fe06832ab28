package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An executive (manager) with the supervisors and counselors under them. Its own role, group flag
 * and children are set by the screen that lists it.
 */
public class Amaldar extends Counselor {
    @SerializedName("supervisorList")
    private List<Supervisor> supervisors;
    @SerializedName("counselorList")
    private List<Counselor> counselors;
    private transient List<Counselor> childs;

    public Amaldar() {
    }

    public List<Supervisor> getSupervisors() {
        return supervisors;
    }

    public List<Counselor> getCounselors() {
        return counselors;
    }

    public void setCounselors(List<Counselor> counselors) {
        this.counselors = counselors;
    }

    /**
     * The rows shown under this executive once the list is built: supervisors and counselors.
     * Set by the screen, never sent by the server.
     */
    @Override
    public List<Counselor> getChilds() {
        return childs;
    }

    public void setChilds(List<Counselor> childs) {
        this.childs = childs;
    }
}
