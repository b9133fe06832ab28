package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An executive with the supervisors and counselors under them, as the staff search lists them.
 * Role, group flag and children are set by the screen.
 */
public class StaffInfos extends Counselor {
    @SerializedName("supervisorDbms")
    private List<Supervisor> supervisors;
    @SerializedName("counselorDbms")
    private List<Counselor> counselors;
    private transient List<Counselor> childs;

    public StaffInfos() {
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
