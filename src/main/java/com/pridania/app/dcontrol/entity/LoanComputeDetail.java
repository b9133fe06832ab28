/*
 * Holds one row of computed values: a year order, a month and four double amounts, set and read
 * through plain getters and setters.
 */
package com.pridania.app.dcontrol.entity;

/**
 * Nothing here computes or checks the amounts, so the class keeps no relation between
 * monthRepayment, monthlyPrincipal, monthlyInterest and surplusRepayment; whoever fills a row must
 * keep them consistent.
 */
public class LoanComputeDetail {

    private int yearOrder;
    private int month;
    private double monthRepayment;
    private double monthlyPrincipal;
    private double monthlyInterest;
    private double surplusRepayment;

    public int getYearOrder() {
        return yearOrder;
    }

    public void setYearOrder(int yearOrder) {
        this.yearOrder = yearOrder;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getMonthRepayment() {
        return monthRepayment;
    }

    public void setMonthRepayment(double monthRepayment) {
        this.monthRepayment = monthRepayment;
    }

    public double getMonthlyPrincipal() {
        return monthlyPrincipal;
    }

    public void setMonthlyPrincipal(double monthlyPrincipal) {
        this.monthlyPrincipal = monthlyPrincipal;
    }

    public double getMonthlyInterest() {
        return monthlyInterest;
    }

    public void setMonthlyInterest(double monthlyInterest) {
        this.monthlyInterest = monthlyInterest;
    }

    public double getSurplusRepayment() {
        return surplusRepayment;
    }

    public void setSurplusRepayment(double surplusRepayment) {
        this.surplusRepayment = surplusRepayment;
    }
}
