/*
 * Gson-mapped result that pairs a list of order details with one block of performance info. isNone
 * reports whether any orders came back. NonPerformance is a plain holder for three names and an
 * integer type code read from the performanceInfo object.
 */
package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomPerformance {

    /**
     * Gson reads the JSON key definitionOrder into this field; renaming the field leaves the key
     * unchanged, but editing the annotation changes it.
     */
    @SerializedName("definitionOrder")
    private List<DefinitionOrderDetail> definitionOrders;
    private NonPerformance performanceInfo;

    public List<DefinitionOrderDetail> getDefinitionOrders() {
        return definitionOrders;
    }

    public void setDefinitionOrders(List<DefinitionOrderDetail> definitionOrders) {
        this.definitionOrders = definitionOrders;
    }

    public NonPerformance getPerformanceInfo() {
        return performanceInfo;
    }

    public void setPerformanceInfo(NonPerformance performanceInfo) {
        this.performanceInfo = performanceInfo;
    }

    /**
     * True when the list is null or empty. performanceInfo is not consulted, so a response with
     * info but no orders still counts as none.
     */
    public boolean isNone() {
        return definitionOrders == null || definitionOrders.isEmpty();
    }

    public static class NonPerformance {

        private String consultantName;
        private String performanceName;
        private String performanceStaffName;
        /**
         * Integer code passed through as received; nothing here interprets it.
         */
        private int performanceType;

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getPerformanceName() {
            return performanceName;
        }

        public void setPerformanceName(String performanceName) {
            this.performanceName = performanceName;
        }

        public String getPerformanceStaffName() {
            return performanceStaffName;
        }

        public void setPerformanceStaffName(String performanceStaffName) {
            this.performanceStaffName = performanceStaffName;
        }

        public int getPerformanceType() {
            return performanceType;
        }

        public void setPerformanceType(int performanceType) {
            this.performanceType = performanceType;
        }
    }
}
