/*
 * Mutable data holder for one loan record: each private field has a matching getter and setter
 * that only reads or assigns it, with no validation, conversion or cross-field checks. Values stay
 * at Java defaults (0, 0L, 0f, null) until a setter runs, so a zero read back may simply mean the
 * field was never set.
 */
package com.pridania.app.dcontrol.entity;

public class LoanDoneDetailGroup {

    /**
     * Identifier and code fields; the class gives no meaning to the numeric values of status, type
     * or delTag, so any interpretation lives with the code that sets and reads them.
     */
    private int id, staffBuildingId, delTag, detailNumber, houseId, orderId, status, type;
    /**
     * Loan amounts are whole-number longs; no unit, rounding or sum is applied here, so the two
     * amounts are stored and returned exactly as set.
     */
    private long bizLoanAmount, fundLoanAmount;
    private String floor, unit, doorNum, bizBankName, bizImage;
    /**
     * Area is a float, so fractional values keep only about seven significant digits, and a double
     * must be cast to float before it can be passed to setArea.
     */
    private float area;

    /**
     * Dates are plain strings; nothing here parses or checks their format, so any ordering or
     * comparison is up to the caller.
     */
    private String fundBankName , fundImage , accountedDate , createDate;
    /**
     * Separate status codes for the two loan parts, independent of status above; setting one never
     * changes the others.
     */
    private int  bizStatus, fundStatus;
    private String customerName;
    /**
     * Free-text description, returned exactly as stored, including null.
     */
    private String detailDescribe;

    public String getDetailDescribe() {
        return detailDescribe;
    }

    public void setDetailDescribe(String detailDescribe) {
        this.detailDescribe = detailDescribe;
    }

    public int getFundStatus() {
        return fundStatus;
    }

    public void setFundStatus(int fundStatus) {
        this.fundStatus = fundStatus;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public int getDelTag() {
        return delTag;
    }

    public void setDelTag(int delTag) {
        this.delTag = delTag;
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
}
