package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * The customers view of a governor. Each Custom is one executive's team: its name and counselors.
 */
public class GovernorCustom {

    /**
     * A team in the governor's list; the search shows it by name.
     */
    public static class Custom extends Record {
        private String name;
        private List<ManagerCounselor> counselors;

        public Custom() {
        }

        public Custom(String name) {
            super(name);
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ManagerCounselor> getCounselors() {
            return counselors;
        }

        public void setCounselors(List<ManagerCounselor> counselors) {
            this.counselors = counselors;
        }
    }
}
