/*
 * Nested data holder for a loan calculation result: house details and prices at the top level,
 * plus two separate nested objects for accumulation-fund and business figures. Every value,
 * including each variant in the nested classes, is a stored field set by a caller; no getter
 * computes anything from another field. The nested objects are null until
 * setAccumulationFundProfit or setBusinessProfit is called, so readers must check them before use.
 */
package com.pridania.app.dcontrol.entity;

public class LoanInfos {
    /**
     * Free-form house description; no structure is enforced.
     */
    private String houseInfo;
    /**
     * Area is a double here, unlike the float area of the loan record classes, so taking a value
     * from those classes widens without loss, but going back to float can lose precision.
     */
    private double area;
    private double topUnitPrice;
    /**
     * Stored independently of topUnitPrice and area; setting either of them does not recompute the
     * total.
     */
    private double topTotalPrice;
    /**
     * Kept as an int; this class does not use it to round or format any of the double values.
     */
    private int loanFeesAccuracy;
    /**
     * The setter stores the reference it receives, so later changes made through that object are
     * visible through this holder.
     */
    private AccumulationFundProfit accumulationFundProfit;
    private BusinessProfit businessProfit;

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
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

    public int getLoanFeesAccuracy() {
        return loanFeesAccuracy;
    }

    public void setLoanFeesAccuracy(int loanFeesAccuracy) {
        this.loanFeesAccuracy = loanFeesAccuracy;
    }

    public AccumulationFundProfit getAccumulationFundProfit() {
        return accumulationFundProfit;
    }

    public void setAccumulationFundProfit(AccumulationFundProfit accumulationFundProfit) {
        this.accumulationFundProfit = accumulationFundProfit;
    }

    public BusinessProfit getBusinessProfit() {
        return businessProfit;
    }

    public void setBusinessProfit(BusinessProfit businessProfit) {
        this.businessProfit = businessProfit;
    }

    /**
     * Static nested class, so it can be created without a LoanInfos instance, for example new
     * LoanInfos.AccumulationFundProfit(base).
     */
    public static class AccumulationFundProfit {
        private double accumulationFundProfit;

        /**
         * Variant fields are not derived from accumulationFundProfit; each must be set on its own
         * or it stays 0.0.
         */
        private double onePointOneTimes;
        private double onePointTwoTimes;

        public AccumulationFundProfit() {
        }

        /**
         * Sets only the base figure; onePointOneTimes and onePointTwoTimes remain 0.0 until their
         * setters run.
         */
        public AccumulationFundProfit(double accumulationFundProfit) {
            this.accumulationFundProfit = accumulationFundProfit;
        }

        public double getAccumulationFundProfit() {
            return accumulationFundProfit;
        }

        public void setAccumulationFundProfit(double accumulationFundProfit) {
            this.accumulationFundProfit = accumulationFundProfit;
        }

        public double getOnePointOneTimes() {
            return onePointOneTimes;
        }

        public void setOnePointOneTimes(double onePointOneTimes) {
            this.onePointOneTimes = onePointOneTimes;
        }

        public double getOnePointTwoTimes() {
            return onePointTwoTimes;
        }

        public void setOnePointTwoTimes(double onePointTwoTimes) {
            this.onePointTwoTimes = onePointTwoTimes;
        }
    }

    /**
     * Business counterpart of AccumulationFundProfit with the same base-plus-variants layout, but
     * with twelve stored variant fields instead of two.
     */
    public static class BusinessProfit {
        private double businessProfit;

        private double onePointOneTimes;
        private double onePointTwoTimes;
        /**
         * The Fracture fields, like the two Times fields, hold whatever the caller sets; none is
         * filled from businessProfit.
         */
        private double ninePointFiveFracture;
        private double nineFracture;
        private double eightPointEightFracture;
        private double eightPointSevenFracture;
        private double eightPointSixFracture;
        private double eightPointFiveFracture;
        private double eightPointTwoFracture;
        private double eightFracture;
        private double sevenPointFiveFracture;
        private double sevenFracture;

        public BusinessProfit() {
        }

        /**
         * Sets only businessProfit; all twelve variant fields stay 0.0, so a reader cannot tell an
         * unset variant from a real zero.
         */
        public BusinessProfit(double businessProfit) {
            this.businessProfit = businessProfit;
        }

        public double getBusinessProfit() {
            return businessProfit;
        }

        /**
         * Changing the base does not update any variant already stored.
         */
        public void setBusinessProfit(double businessProfit) {
            this.businessProfit = businessProfit;
        }

        public double getOnePointOneTimes() {
            return onePointOneTimes;
        }

        public void setOnePointOneTimes(double onePointOneTimes) {
            this.onePointOneTimes = onePointOneTimes;
        }

        public double getOnePointTwoTimes() {
            return onePointTwoTimes;
        }

        public void setOnePointTwoTimes(double onePointTwoTimes) {
            this.onePointTwoTimes = onePointTwoTimes;
        }

        public double getNinePointFiveFracture() {
            return ninePointFiveFracture;
        }

        public void setNinePointFiveFracture(double ninePointFiveFracture) {
            this.ninePointFiveFracture = ninePointFiveFracture;
        }

        public double getNineFracture() {
            return nineFracture;
        }

        public void setNineFracture(double nineFracture) {
            this.nineFracture = nineFracture;
        }

        public double getEightPointEightFracture() {
            return eightPointEightFracture;
        }

        public void setEightPointEightFracture(double eightPointEightFracture) {
            this.eightPointEightFracture = eightPointEightFracture;
        }

        public double getEightPointSevenFracture() {
            return eightPointSevenFracture;
        }

        public void setEightPointSevenFracture(double eightPointSevenFracture) {
            this.eightPointSevenFracture = eightPointSevenFracture;
        }

        public double getEightPointSixFracture() {
            return eightPointSixFracture;
        }

        public void setEightPointSixFracture(double eightPointSixFracture) {
            this.eightPointSixFracture = eightPointSixFracture;
        }

        public double getEightPointFiveFracture() {
            return eightPointFiveFracture;
        }

        public void setEightPointFiveFracture(double eightPointFiveFracture) {
            this.eightPointFiveFracture = eightPointFiveFracture;
        }

        public double getEightPointTwoFracture() {
            return eightPointTwoFracture;
        }

        public void setEightPointTwoFracture(double eightPointTwoFracture) {
            this.eightPointTwoFracture = eightPointTwoFracture;
        }

        public double getEightFracture() {
            return eightFracture;
        }

        public void setEightFracture(double eightFracture) {
            this.eightFracture = eightFracture;
        }

        public double getSevenPointFiveFracture() {
            return sevenPointFiveFracture;
        }

        public void setSevenPointFiveFracture(double sevenPointFiveFracture) {
            this.sevenPointFiveFracture = sevenPointFiveFracture;
        }

        public double getSevenFracture() {
            return sevenFracture;
        }

        public void setSevenFracture(double sevenFracture) {
            this.sevenFracture = sevenFracture;
        }
    }
}
