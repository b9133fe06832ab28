/*
 * Plain holder for a loan update: a record id and status, plus two parallel sets of fields, one
 * prefixed biz and one prefixed fund, each with a staff-building id, a bank name and an image
 * string. Nothing is filled at construction, so the ids and status stay 0 and the strings stay
 * null until their setters are called.
 */
package com.pridania.app.dcontrol.httprequest.entity;

public class PutLoanRequestParams {

    /**
     * The two staff-building ids are long while id and status are int, so values passed between
     * them must not be narrowed.
     */
    private long bizStaffBuildingId;

    private long fundStaffBuildingId;

    private int id;

    private int status;

    private String bizBankName;

    private String bizImage;

    private String fundBankName;

    private String fundImage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getBizStaffBuildingId() {
        return bizStaffBuildingId;
    }

    public void setBizStaffBuildingId(long bizStaffBuildingId) {
        this.bizStaffBuildingId = bizStaffBuildingId;
    }

    public long getFundStaffBuildingId() {
        return fundStaffBuildingId;
    }

    public void setFundStaffBuildingId(long fundStaffBuildingId) {
        this.fundStaffBuildingId = fundStaffBuildingId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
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

    public String getFundImage() {
        return fundImage;
    }

    public void setFundImage(String fundImage) {
        this.fundImage = fundImage;
    }
}
