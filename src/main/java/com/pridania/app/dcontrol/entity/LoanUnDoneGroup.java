/*
 * Wraps one page of loans not yet accounted as a list of ListBean rows. The list has only a getter
 * and is null until filled. ListBean is the shared row type: LoanDoneGroup.ListBean extends it
 * with two bank names and an accounting date, so any field added here also appears on accounted
 * loans.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * One page of loans not yet accounted, for one loan label; labelsId is stamped by the list.
 */
public class LoanUnDoneGroup {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One loan row holding identifiers, its house position (unit, floor, doorNum), area, amounts
     * and creation date. The fields are plain and unchecked, so codes and amounts are kept exactly
     * as they were assigned.
     */
    public static class ListBean {
        private int id;
        private int type;// 1 商贷, 2 公积金, 3 组合
        private int labelsId;
        private String detailDescribe;
        /**
         * detailNumber is an int kept beside the text detailDescribe; the two are stored
         * independently and nothing here derives one from the other.
         */
        private int detailNumber;
        private String unit;
        private String floor;
        private String doorNum;
        /**
         * area is a float, while the four money fields below are long integers, so no amount here
         * carries a fractional part.
         */
        private float area;
        private long dealTotalPrice;
        private long payAmount;
        private long bizLoanAmount;
        private long fundLoanAmount;
        /**
         * Dates stay as the text received; no parsing or format check happens in this class.
         */
        private String createDate;

        public ListBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLabelsId() {
            return labelsId;
        }

        public void setLabelsId(int labelsId) {
            this.labelsId = labelsId;
        }

        public String getDetailDescribe() {
            return detailDescribe;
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

        public String getDoorNum() {
            return doorNum;
        }

        public float getArea() {
            return area;
        }

        public void setArea(float area) {
            this.area = area;
        }

        public long getDealTotalPrice() {
            return dealTotalPrice;
        }

        public void setDealTotalPrice(long dealTotalPrice) {
            this.dealTotalPrice = dealTotalPrice;
        }

        public long getPayAmount() {
            return payAmount;
        }

        public long getBizLoanAmount() {
            return bizLoanAmount;
        }

        public long getFundLoanAmount() {
            return fundLoanAmount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
