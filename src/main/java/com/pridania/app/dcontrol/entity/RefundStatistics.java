package com.pridania.app.dcontrol.entity;

/**
 * Plain holder of refund and collection totals. The first two fields are double and the rest are
 * float.
 */
public class RefundStatistics {

    private double gathering;
    private double aggregateMoney;
    /**
     * A float keeps about 7 significant digits. For example, 123456.78 survives to the cent, but
     * 12345678.90 comes back as 12345679.
     */
    private float uncollected;
    private float moneyReceipt;
    private float notPayOffTalMoney;
    private float notDownPaymentsAmount;
    private float notLoanAmount;

    public double getGathering() {
        return gathering;
    }

    public void setGathering(double gathering) {
        this.gathering = gathering;
    }

    public double getAggregateMoney() {
        return aggregateMoney;
    }

    public void setAggregateMoney(double aggregateMoney) {
        this.aggregateMoney = aggregateMoney;
    }

    public float getUncollected() {
        return uncollected;
    }

    public void setUncollected(float uncollected) {
        this.uncollected = uncollected;
    }

    public float getMoneyReceipt() {
        return moneyReceipt;
    }

    public void setMoneyReceipt(float moneyReceipt) {
        this.moneyReceipt = moneyReceipt;
    }

    public float getNotPayOffTalMoney() {
        return notPayOffTalMoney;
    }

    public void setNotPayOffTalMoney(float notPayOffTalMoney) {
        this.notPayOffTalMoney = notPayOffTalMoney;
    }

    public float getNotDownPaymentsAmount() {
        return notDownPaymentsAmount;
    }

    public void setNotDownPaymentsAmount(float notDownPaymentsAmount) {
        this.notDownPaymentsAmount = notDownPaymentsAmount;
    }

    public float getNotLoanAmount() {
        return notLoanAmount;
    }

    public void setNotLoanAmount(float notLoanAmount) {
        this.notLoanAmount = notLoanAmount;
    }
}
