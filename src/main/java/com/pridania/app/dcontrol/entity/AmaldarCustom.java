package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The customers view of an executive: the supervisors (each with counselors) and the counselors
 * directly under them.
 */
public class AmaldarCustom {
    @SerializedName("supervisorList")
    private List<Supervisor> supervisors;
    @SerializedName("counselorList")
    private List<Counselor> counselors;

    public List<Supervisor> getSupervisors() {
        return supervisors;
    }

    public List<Counselor> getCounselors() {
        return counselors;
    }

    public void setCounselors(List<Counselor> counselors) {
        this.counselors = counselors;
    }
}
