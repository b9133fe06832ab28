/*
 * Holds one order record with its performance details and a list of customer entries, and turns
 * raw integer and text codes into app-level answers. The boolean helpers read cancelStatus and
 * purchaserType, getContractType hands orderType to ContractType.convert, and getHousesType
 * matches labelName against fixed names from Constants. The class has only the implicit
 * no-argument constructor and setters, and nothing here validates or links the fields. Each
 * derived answer therefore reflects whatever the last setter call stored.
 */
package com.pridania.app.dcontrol.entity;

import android.text.TextUtils;

import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;

import java.util.List;

public class DefinitionOrderDetail {

    private int id;
    private int orderType;
    private int purchaserType;// 购买人是否是案场内部人员 1:外部  2:内部
    private String houseNum;
    private int labelId;
    private String labelName;
    private String remarks;
    private int cancelStatus;//退定状态 1:已退 0:未退
    private String cancelReason;
    private String createDate;
    /**
     * Nested holder for consultant and performance names; it stays null if never set, and no
     * method in this class reads it.
     */
    private DefinitionOrderPerformanceInfo definitionOrderPerformanceInfo;
    /**
     * The getter returns this list without copying it, so a caller that changes the list changes
     * this order's customer entries.
     */
    private List<DefinitionOrderCustomerInfo> definitionOrderCustomerInfos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPurchaserType() {
        return purchaserType;
    }

    public void setPurchaserType(int purchaserType) {
        this.purchaserType = purchaserType;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public DefinitionOrderPerformanceInfo getDefinitionOrderPerformanceInfo() {
        return definitionOrderPerformanceInfo;
    }

    public void setDefinitionOrderPerformanceInfo(DefinitionOrderPerformanceInfo definitionOrderPerformanceInfo) {
        this.definitionOrderPerformanceInfo = definitionOrderPerformanceInfo;
    }

    public List<DefinitionOrderCustomerInfo> getDefinitionOrderCustomerInfos() {
        return definitionOrderCustomerInfos;
    }

    public void setDefinitionOrderCustomerInfos(List<DefinitionOrderCustomerInfo> definitionOrderCustomerInfos) {
        this.definitionOrderCustomerInfos = definitionOrderCustomerInfos;
    }

    /**
     * True only for cancelStatus 1; 0 and any other value, including the default 0 of a fresh
     * object, count as not canceled.
     */
    public boolean isInvalid() {
        return cancelStatus == 1;
    }

    /**
     * True only for purchaserType 2; 1, the default 0 and any other value all count as outside
     * buyers.
     */
    public boolean isInsidePurchase() {
        return purchaserType == 2;
    }

    /**
     * Does no mapping itself: the raw orderType goes unchanged to ContractType.convert, so what an
     * unknown code yields depends on that method.
     */
    public ContractType getContractType() {
        return ContractType.convert(orderType);
    }

    /**
     * Residence is both the start value and the answer for a null or empty labelName, and also for
     * any text that matches none of the four names.
     */
    public HousesType getHousesType() {
        HousesType type = HousesType.Residence;
        // Matches are exact and case-sensitive through equals. For example, a labelName equal to
        // Constants.Name.NAME_PARKING yields Parking, while the same text with an extra space
        // falls through and stays Residence. labelId plays no part in the choice.
        if (!TextUtils.isEmpty(labelName)) {
            if (labelName.equals(Constants.Name.NAME_RESIDENCE)) {
                type = HousesType.Residence;
            } else if (labelName.equals(Constants.Name.NAME_APARTMENT)) {
                type = HousesType.Apartment;
            } else if (labelName.equals(Constants.Name.NAME_PARKING)) {
                type = HousesType.Parking;
            } else if (labelName.equals(Constants.Name.NAME_SHOPS)) {
                type = HousesType.Shops;
            }
        }
        return type;
    }

    /**
     * Plain nested data class built through its default constructor; unlike most entities in this
     * package it is not Parcelable.
     */
    public static class DefinitionOrderPerformanceInfo {
        private String consultantName;
        private int performanceType;
        private String performanceName;
        private String performanceStaffName;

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
