/*
 * Serializable variant of the loan record that extends Record and adds labelId, dealTotalPrice and
 * payAmount, while lacking the per-part status, deletion tag, customer name and description fields
 * of LoanDoneDetailGroup. Every accessor simply reads or assigns its field, so instances act as
 * plain carriers filled in field by field after construction.
 */
package com.pridania.app.dcontrol.entity;

import java.io.Serializable;

public class LoanDoneEntityGroup extends Record implements Serializable {
    /**
     * Starts at 0 and changes only through setLabelId; no other member of this class reads it.
     */
    private int labelId;
    /**
     * Integer ids and codes; there is no delTag here, unlike the detail class.
     */
    private int id, staffBuildingId, detailNumber, houseId, orderId, status, type;
    /**
     * Four long amounts; payAmount and dealTotalPrice are independent fields, so nothing here
     * keeps them consistent with each other or with the two loan amounts.
     */
    private long bizLoanAmount, fundLoanAmount,dealTotalPrice,payAmount;
    private String floor, unit, doorNum, bizBankName, bizImage;
    /**
     * Float area, as in LoanDoneDetailGroup, so values copied between the two classes keep the
     * same precision.
     */
    private float area;

    /**
     * Dates stay unparsed strings, held as given with no format enforced.
     */
    private String fundBankName , fundImage , accountedDate , createDate;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    /**
     * Leaves every field at its default and passes no name to Record, calling its no-argument
     * constructor implicitly.
     */
    public LoanDoneEntityGroup(){}

    /**
     * Passes name only to the Record constructor; none of this class's own fields are set, so they
     * still need their setters.
     */
    public LoanDoneEntityGroup(String name) {
        super(name);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getDetailNumber() {
        return detailNumber;
    }

    public void setDetailNumber(int detailNumber) {
        this.detailNumber = detailNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public long getBizLoanAmount() {
        return bizLoanAmount;
    }

    public void setBizLoanAmount(long bizLoanAmount) {
        this.bizLoanAmount = bizLoanAmount;
    }

    public String getBizImage() {
        return bizImage;
    }

    public void setBizImage(String bizImage) {
        this.bizImage = bizImage;
    }

    public String getFundBankName() {
        return fundBankName;
    }

    public void setFundBankName(String fundBankName) {
        this.fundBankName = fundBankName;
    }

    public long getFundLoanAmount() {
        return fundLoanAmount;
    }

    public void setFundLoanAmount(long fundLoanAmount) {
        this.fundLoanAmount = fundLoanAmount;
    }

    public String getFundImage() {
        return fundImage;
    }

    public void setFundImage(String fundImage) {
        this.fundImage = fundImage;
    }

    public String getAccountedDate() {
        return accountedDate;
    }

    public void setAccountedDate(String accountedDate) {
        this.accountedDate = accountedDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returned as stored; not derived from area or any other price.
     */
    public long getDealTotalPrice() {
        return dealTotalPrice;
    }

    public void setDealTotalPrice(long dealTotalPrice) {
        this.dealTotalPrice = dealTotalPrice;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }
}
