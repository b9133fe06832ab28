/*
 * Carries seven double totals with no logic of its own: each getter returns its field and each
 * setter overwrites it, with no rounding or unit conversion.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Plain holder of refund and collection totals.
 */
public class RefundStatistics {

    /**
     * Every field defaults to 0.0, so a total that was never set reads as zero rather than as
     * absent.
     */
    private double gathering;
    private double aggregateMoney;
    private double uncollected;
    private double moneyReceipt;
    private double notPayOffTalMoney;
    private double notDownPaymentsAmount;
    private double notLoanAmount;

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

    public double getUncollected() {
        return uncollected;
    }

    public void setUncollected(double uncollected) {
        this.uncollected = uncollected;
    }

    public double getMoneyReceipt() {
        return moneyReceipt;
    }

    public void setMoneyReceipt(double moneyReceipt) {
        this.moneyReceipt = moneyReceipt;
    }

    public double getNotPayOffTalMoney() {
        return notPayOffTalMoney;
    }

    public void setNotPayOffTalMoney(double notPayOffTalMoney) {
        this.notPayOffTalMoney = notPayOffTalMoney;
    }

    public double getNotDownPaymentsAmount() {
        return notDownPaymentsAmount;
    }

    public void setNotDownPaymentsAmount(double notDownPaymentsAmount) {
        this.notDownPaymentsAmount = notDownPaymentsAmount;
    }

    public double getNotLoanAmount() {
        return notLoanAmount;
    }

    public void setNotLoanAmount(double notLoanAmount) {
        this.notLoanAmount = notLoanAmount;
    }
}
