/*
 * Holds the result of a loan repayment calculation: rates, terms and totals for the two loan
 * kinds, overall repayment and interest, price and area figures for a house, and a per-month
 * repayment list. Most members store and return values unchanged. Two accessors derive data from
 * the monthly list: one reads the first entry's repayment and one hands the whole list to
 * LoanCalculatorUtils.convert.
 */
package com.pridania.app.dcontrol.entity;

import android.support.v4.util.Pair;

import com.pridania.app.dcontrol.util.LoanCalculatorUtils;

import java.util.List;

/**
 * 还款数据返回
 */

public class GroupLoan {

    private double accumulationFundProfit;      //公积金贷款利率
    private double businessProfit;              //商业贷款利率
    private double businessTotalAmount;         //商业贷款总额
    private double accumulationFundLoanTotalAmount; //公积金贷款总额
    private double repaymentTotalAmount;        //还款总额
    private double payInterest;                //支付利息
    private double loanRatio;
    private int accumulationFundLoanTerm;      //公积金贷款期限
    private int businessLoanTerm;              //商业贷款期限
    private double loanTotalAmount;             //贷款总额
    /**
     * The list may be null or empty; both derived accessors at the end read this field directly,
     * so it needs to be set before they are called.
     */
    private List<LoanComputeDetail> loanComputeDetailDtos;  //月还款明细
    private double topUnitPrice;
    private double topTotalPrice;
    private double area;
    private String houseNumber;


    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getTopUnitPrice() {
        return topUnitPrice;
    }

    public void setTopUnitPrice(double topUnitPrice) {
        this.topUnitPrice = topUnitPrice;
    }

    public double getTopTotalPrice() {
        return topTotalPrice;
    }

    public void setTopTotalPrice(double topTotalPrice) {
        this.topTotalPrice = topTotalPrice;
    }

    public double getLoanRatio() {
        return loanRatio;
    }

    public void setLoanRatio(double loanRatio) {
        this.loanRatio = loanRatio;
    }

    public double getLoanTotalAmount() {
        return loanTotalAmount;
    }

    public void setLoanTotalAmount(double loanTotalAmount) {
        this.loanTotalAmount = loanTotalAmount;
    }

    public double getAccumulationFundProfit() {
        return accumulationFundProfit;
    }

    public void setAccumulationFundProfit(double accumulationFundProfit) {
        this.accumulationFundProfit = accumulationFundProfit;
    }

    public int getAccumulationFundLoanTerm() {
        return accumulationFundLoanTerm;
    }

    public void setAccumulationFundLoanTerm(int accumulationFundLoanTerm) {
        this.accumulationFundLoanTerm = accumulationFundLoanTerm;
    }

    public double getAccumulationFundLoanTotalAmount() {
        return accumulationFundLoanTotalAmount;
    }

    public void setAccumulationFundLoanTotalAmount(double accumulationFundLoanTotalAmount) {
        this.accumulationFundLoanTotalAmount = accumulationFundLoanTotalAmount;
    }

    public double getBusinessProfit() {
        return businessProfit;
    }

    public void setBusinessProfit(double businessProfit) {
        this.businessProfit = businessProfit;
    }

    public int getBusinessLoanTerm() {
        return businessLoanTerm;
    }

    public void setBusinessLoanTerm(int businessLoanTerm) {
        this.businessLoanTerm = businessLoanTerm;
    }

    public double getBusinessTotalAmount() {
        return businessTotalAmount;
    }

    public void setBusinessTotalAmount(double businessTotalAmount) {
        this.businessTotalAmount = businessTotalAmount;
    }

    public double getRepaymentTotalAmount() {
        return repaymentTotalAmount;
    }

    public void setRepaymentTotalAmount(double repaymentTotalAmount) {
        this.repaymentTotalAmount = repaymentTotalAmount;
    }

    public double getPayInterest() {
        return payInterest;
    }

    public void setPayInterest(double payInterest) {
        this.payInterest = payInterest;
    }

    public List<LoanComputeDetail> getLoanComputeDetailDtos() {
        return loanComputeDetailDtos;
    }

    public void setLoanComputeDetailDtos(List<LoanComputeDetail> loanComputeDetailDtos) {
        this.loanComputeDetailDtos = loanComputeDetailDtos;
    }

    /**
     * Reads index 0 as stored, so the result depends on the list's order as supplied. Returns 0
     * for a null or empty list, which a caller cannot tell apart from a real first repayment of 0.
     */
    public double getFirstMonthRepayment() {
        if (loanComputeDetailDtos != null && !loanComputeDetailDtos.isEmpty()) {
            return loanComputeDetailDtos.get(0).getMonthRepayment();
        }
        return 0;
    }

    /**
     * Rebuilt on every call from the current list with nothing cached: each call returns pairs of
     * an Integer key and a list of details as built by LoanCalculatorUtils.convert, and a later
     * setLoanComputeDetailDtos changes what the next call returns. The list is passed as is,
     * including when it is null.
     */
    public List<Pair<Integer, List<LoanComputeDetail>>> getDetails() {
        return LoanCalculatorUtils.convert(loanComputeDetailDtos);
    }
}
