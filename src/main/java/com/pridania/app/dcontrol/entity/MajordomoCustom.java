/*
 * Gson-mapped container for three staff lists read from one JSON object.
 */
package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MajordomoCustom {
    /**
     * SerializedName binds the JSON keys managerCustomerList, supervisorList and counselorList to
     * these fields, so renaming the fields keeps parsing intact; a missing key leaves its list
     * null.
     */
    @SerializedName("managerCustomerList")
    private List<Amaldar> amaldars;
    @SerializedName("supervisorList")
    private List<Supervisor> supervisors;
    @SerializedName("counselorList")
    private List<Counselor> counselors;

    public List<Amaldar> getAmaldars() {
        return amaldars;
    }

    public void setAmaldars(List<Amaldar> amaldars) {
        this.amaldars = amaldars;
    }

    public List<Supervisor> getSupervisors() {
        return supervisors;
    }

    public void setSupervisors(List<Supervisor> supervisors) {
        this.supervisors = supervisors;
    }

    public List<Counselor> getCounselors() {
        return counselors;
    }

    public void setCounselors(List<Counselor> counselors) {
        this.counselors = counselors;
    }
}
