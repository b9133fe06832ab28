/*
 * Holds the result of a house-loan calculation. This covers price and area inputs, separate loan
 * amounts, rates and terms for the accumulation-fund and business parts, overall repayment
 * figures, and a list of LoanComputeDetail rows. The getters that take a LoanMode return the
 * fund-side field for AccumulationFund and the business-side field for any other mode. The detail
 * list feeds getFirstMonthRepayment and, through LoanCalculatorUtils.convert, the grouped pairs
 * returned by getDetails.
 */
package com.pridania.app.dcontrol.entity;

import android.support.v4.util.Pair;

import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.util.LoanCalculatorUtils;

import java.util.List;

public class NormalLoan {

    private String houseNumber;
    private double area;
    private double topUnitPrice;
    private double topTotalPrice;
    private double loanRatio;
    /**
     * The two loan amounts and two terms have no setters in this class. They are read only through
     * getLoanTotalAmount and getLoanTerm.
     */
    private double accumulationFundLoanTotalAmount;
    private double businessTotalAmount;
    private double accumulationFundProfit;
    private double businessProfit;
    private double repaymentTotalAmount;
    private double payInterest;
    private int accumulationFundLoanTerm;
    private int businessLoanTerm;
    private List<LoanComputeDetail> loanComputeDetailDtos;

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

    /**
     * Any mode other than AccumulationFund, null included, returns the business amount.
     */
    public double getLoanTotalAmount(LoanMode loanMode) {
        if(loanMode == LoanMode.AccumulationFund) {
            return accumulationFundLoanTotalAmount;
        } else {
            return businessTotalAmount;
        }
    }

    public double getAccumulationFundProfit() {
        return accumulationFundProfit;
    }

    public void setAccumulationFundProfit(double accumulationFundProfit) {
        this.accumulationFundProfit = accumulationFundProfit;
    }

    public double getBusinessProfit() {
        return businessProfit;
    }

    public void setBusinessProfit(double businessProfit) {
        this.businessProfit = businessProfit;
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

    public int getLoanTerm(LoanMode loanMode) {
        if (loanMode == LoanMode.AccumulationFund) {
            return accumulationFundLoanTerm;
        } else {
            return businessLoanTerm;
        }
    }

    public List<LoanComputeDetail> getLoanComputeDetailDtos() {
        return loanComputeDetailDtos;
    }

    public void setLoanComputeDetailDtos(List<LoanComputeDetail> loanComputeDetailDtos) {
        this.loanComputeDetailDtos = loanComputeDetailDtos;
    }

    /**
     * Same split as getLoanTotalAmount, but it returns the matching profit field as that mode's
     * rate.
     */
    public double getInterestRate(LoanMode loanMode) {
        if (loanMode == LoanMode.AccumulationFund) {
            return getAccumulationFundProfit();
        } else {
            return getBusinessProfit();
        }
    }

    /**
     * Returns the first detail row's monthly repayment. A null or empty list gives 0 instead of
     * throwing, so a caller cannot tell missing data from a zero payment.
     */
    public double getFirstMonthRepayment() {
        return loanComputeDetailDtos != null && !loanComputeDetailDtos.isEmpty() ? loanComputeDetailDtos.get(0).getMonthRepayment() : 0D;
    }

    /**
     * Hands the detail list to LoanCalculatorUtils.convert as it is, even when the list is null.
     */
    public List<Pair<Integer, List<LoanComputeDetail>>> getDetails() {
        return LoanCalculatorUtils.convert(loanComputeDetailDtos);
    }
}
