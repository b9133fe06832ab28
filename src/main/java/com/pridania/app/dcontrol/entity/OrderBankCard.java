/*
 * Holds one bank card recorded on an order as three strings: card number, bank name and account
 * holder. bankName has only a getter; the other two can also be set.
 */
package com.pridania.app.dcontrol.entity;

/**
 * A bank card recorded on an order.
 */
public class OrderBankCard {
    private String bankCardNum;
    private String bankName;
    private String accountHolder;

    public OrderBankCard() {
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }
}
