package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * One page of loans already accounted, for one loan label; labelsId is stamped by the list.
 */
public class LoanDoneGroup {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An accounted loan: the fields of a loan not yet accounted, plus its banks and the date it
     * was accounted.
     */
    public static class ListBean extends LoanUnDoneGroup.ListBean {
        private String bizBankName;
        private String fundBankName;
        private String accountedDate;

        public ListBean() {
        }

        public String getBizBankName() {
            return bizBankName;
        }

        public void setBizBankName(String bizBankName) {
            this.bizBankName = bizBankName;
        }

        public String getFundBankName() {
            return fundBankName;
        }

        public void setFundBankName(String fundBankName) {
            this.fundBankName = fundBankName;
        }

        public String getAccountedDate() {
            return accountedDate;
        }
    }
}
