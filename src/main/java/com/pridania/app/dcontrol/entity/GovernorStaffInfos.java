/*
 * Carries three staff lists parsed by Gson, each bound by @SerializedName to a key that differs
 * from its Java name; the getters return the lists as stored, so a missing key leaves that list
 * null.
 */
package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GovernorStaffInfos {

    /**
     * The key stays majordomoDbms even though the field is named amaldars.
     */
    @SerializedName("majordomoDbms")
    private List<StaffInfos> amaldars;

    @SerializedName("supervisorDbms")
    private List<Supervisor> supervisors;

    @SerializedName("counselorDbms")
    private List<Counselor> counselors;

    public List<StaffInfos> getAmaldars() {
        return amaldars;
    }

    public void setAmaldars(List<StaffInfos> amaldars) {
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
