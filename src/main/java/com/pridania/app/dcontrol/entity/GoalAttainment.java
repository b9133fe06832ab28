/*
 * Holds goal-attainment figures read from JSON by Gson, split into a unit-price section and three
 * deal sections for count, area and money. The four outer getters never return null: a section
 * absent from the JSON yields a fresh object whose numbers are all zero. The count, area and money
 * sections extend Target, so each also carries full-year, cumulative and monthly target values.
 * Only the unit-price getters rescale, dividing stored values by 100; every other getter returns
 * its field unchanged.
 */
package com.pridania.app.dcontrol.entity;

import com.google.gson.annotations.SerializedName;

public class GoalAttainment {

    /**
     * Each of the four sections is bound to its JSON key by the annotation, so the Java field
     * names can change without affecting parsing, while the keys must stay as they are for
     * existing JSON to map.
     */
    @SerializedName("goalAttainmentDealUnitPriceDbm")
    private DealUnitPrice dealUnitPrice;

    @SerializedName("clinchADealNumDbm")
    private ClinchADealNum clinchADealNum;

    @SerializedName("clinchADealAreaDbm")
    private ClinchADealArea clinchADealArea;

    @SerializedName("clinchADealMoneyDbm")
    private ClinchADealMoney clinchADealMoney;


    public DealUnitPrice getDealUnitPrice() {
        // The default object is created on every call and never stored, so changes made to a
        // returned default are lost; call setDealUnitPrice to keep a section. The other three
        // section getters behave the same way.
        return dealUnitPrice == null ? new DealUnitPrice() : dealUnitPrice;
    }

    public void setDealUnitPrice(DealUnitPrice dealUnitPrice) {
        this.dealUnitPrice = dealUnitPrice;
    }

    public ClinchADealNum getClinchADealNum() {
        return clinchADealNum == null ? new ClinchADealNum() : clinchADealNum;
    }

    public void setClinchADealNum(ClinchADealNum clinchADealNum) {
        this.clinchADealNum = clinchADealNum;
    }

    public ClinchADealArea getClinchADealArea() {
        return clinchADealArea == null ? new ClinchADealArea() : clinchADealArea;
    }

    public void setClinchADealArea(ClinchADealArea clinchADealArea) {
        this.clinchADealArea = clinchADealArea;
    }

    public ClinchADealMoney getClinchADealMoney() {
        return clinchADealMoney == null ? new ClinchADealMoney() : clinchADealMoney;
    }

    public void setClinchADealMoney(ClinchADealMoney clinchADealMoney) {
        this.clinchADealMoney = clinchADealMoney;
    }

    /**
     * Stores three prices as supplied and scales them only on read: the setters keep the raw value
     * and the getters divide it by 100.
     */
    public static class DealUnitPrice {
        private float topUnitPrice;
        private float bottomUnitPrice;
        private float dealUnitPrice;

        public float getTopUnitPrice() {
            // Worked example: a stored 12345 reads back as 123.45. Because the setter does not
            // scale, passing a getter's result back into the setter shrinks the value a further
            // hundredfold, so 123.45 would then read as 1.2345.
            return topUnitPrice / 100.0f;
        }

        public void setTopUnitPrice(float topUnitPrice) {
            this.topUnitPrice = topUnitPrice;
        }

        public float getBottomUnitPrice() {
            return bottomUnitPrice / 100.0f;
        }

        public void setBottomUnitPrice(float bottomUnitPrice) {
            this.bottomUnitPrice = bottomUnitPrice;
        }

        public float getDealUnitPrice() {
            return dealUnitPrice / 100.0f;
        }

        public void setDealUnitPrice(float dealUnitPrice) {
            this.dealUnitPrice = dealUnitPrice;
        }
    }

    public static class ClinchADealNum extends Target {

        private float cumulativeGoalNum;
        private float completeCumulativeGoalNum;
        private float yearGoalNum;
        private float yearCompleteGoalNum;
        private float monthGoalNum;
        private float nonthCompleteGoalNum;

        public float getCumulativeGoalNum() {
            return cumulativeGoalNum;
        }

        public void setCumulativeGoalNum(float cumulativeGoalNum) {
            this.cumulativeGoalNum = cumulativeGoalNum;
        }

        public float getCompleteCumulativeGoalNum() {
            return completeCumulativeGoalNum;
        }

        public void setCompleteCumulativeGoalNum(float completeCumulativeGoalNum) {
            this.completeCumulativeGoalNum = completeCumulativeGoalNum;
        }

        public float getYearGoalNum() {
            return yearGoalNum;
        }

        public void setYearGoalNum(float yearGoalNum) {
            this.yearGoalNum = yearGoalNum;
        }

        public float getYearCompleteGoalNum() {
            return yearCompleteGoalNum;
        }

        public void setYearCompleteGoalNum(float yearCompleteGoalNum) {
            this.yearCompleteGoalNum = yearCompleteGoalNum;
        }

        public float getMonthGoalNum() {
            return monthGoalNum;
        }

        public void setMonthGoalNum(float monthGoalNum) {
            this.monthGoalNum = monthGoalNum;
        }

        public float getNonthCompleteGoalNum() {
            return nonthCompleteGoalNum;
        }

        public void setNonthCompleteGoalNum(float nonthCompleteGoalNum) {
            this.nonthCompleteGoalNum = nonthCompleteGoalNum;
        }
    }

    /**
     * The three completion fields are double while the goal fields are float, so completed area
     * keeps more precision than the goal it is compared with; arithmetic mixing the two widens the
     * float side to double.
     */
    public static class ClinchADealArea extends Target {

        private float cumulativeGoalArea;
        private double completeCumulativeGoalArea;
        private float yearGoalArea;
        private double yearCompleteGoalArea;
        private float monthGoalArea;
        private double nonthCompleteGoalArea;

        public float getCumulativeGoalArea() {
            return cumulativeGoalArea;
        }

        public void setCumulativeGoalArea(float cumulativeGoalArea) {
            this.cumulativeGoalArea = cumulativeGoalArea;
        }

        public double getCompleteCumulativeGoalArea() {
            return completeCumulativeGoalArea;
        }

        public void setCompleteCumulativeGoalArea(double completeCumulativeGoalArea) {
            this.completeCumulativeGoalArea = completeCumulativeGoalArea;
        }

        public float getYearGoalArea() {
            return yearGoalArea;
        }

        public void setYearGoalArea(float yearGoalArea) {
            this.yearGoalArea = yearGoalArea;
        }

        public double getYearCompleteGoalArea() {
            return yearCompleteGoalArea;
        }

        public void setYearCompleteGoalArea(double yearCompleteGoalArea) {
            this.yearCompleteGoalArea = yearCompleteGoalArea;
        }

        public float getMonthGoalArea() {
            return monthGoalArea;
        }

        public void setMonthGoalArea(float monthGoalArea) {
            this.monthGoalArea = monthGoalArea;
        }

        public double getNonthCompleteGoalArea() {
            return nonthCompleteGoalArea;
        }

        public void setNonthCompleteGoalArea(double nonthCompleteGoalArea) {
            this.nonthCompleteGoalArea = nonthCompleteGoalArea;
        }
    }

    public static class ClinchADealMoney extends Target {
        /**
         * As in the other sections, Gson fills these fields by name, so cumulativeGoalMuoney and
         * nonthCompleteGoalMoney must keep these spellings to match the incoming keys.
         */
        private float cumulativeGoalMuoney;
        private float completeCumulativeGoalMoney;
        private float yearGoalMoney;
        private float yearCompleteGoalMoney;
        private float monthGoalMoney;
        private float nonthCompleteGoalMoney;

        public float getCumulativeGoalMuoney() {
            return cumulativeGoalMuoney;
        }

        public void setCumulativeGoalMuoney(float cumulativeGoalMuoney) {
            this.cumulativeGoalMuoney = cumulativeGoalMuoney;
        }

        public float getCompleteCumulativeGoalMoney() {
            return completeCumulativeGoalMoney;
        }

        public void setCompleteCumulativeGoalMoney(float completeCumulativeGoalMoney) {
            this.completeCumulativeGoalMoney = completeCumulativeGoalMoney;
        }

        public float getYearGoalMoney() {
            return yearGoalMoney;
        }

        public void setYearGoalMoney(float yearGoalMoney) {
            this.yearGoalMoney = yearGoalMoney;
        }

        public float getYearCompleteGoalMoney() {
            return yearCompleteGoalMoney;
        }

        public void setYearCompleteGoalMoney(float yearCompleteGoalMoney) {
            this.yearCompleteGoalMoney = yearCompleteGoalMoney;
        }

        public float getMonthGoalMoney() {
            return monthGoalMoney;
        }

        public void setMonthGoalMoney(float monthGoalMoney) {
            this.monthGoalMoney = monthGoalMoney;
        }

        public float getNonthCompleteGoalMoney() {
            return nonthCompleteGoalMoney;
        }

        public void setNonthCompleteGoalMoney(float nonthCompleteGoalMoney) {
            this.nonthCompleteGoalMoney = nonthCompleteGoalMoney;
        }
    }

    /**
     * Shared base of the three deal sections; Gson also fills superclass fields, so
     * fullYearTarget, cumulativeGoal and monthTarget are read from each section's JSON object
     * alongside its own fields and stay 0 when absent.
     */
    public static class Target {
        private float fullYearTarget;
        private float cumulativeGoal;
        private float monthTarget;


        public float getFullYearTarget() {
            return fullYearTarget;
        }

        public void setFullYearTarget(float fullYearTarget) {
            this.fullYearTarget = fullYearTarget;
        }

        public float getCumulativeGoal() {
            return cumulativeGoal;
        }

        public void setCumulativeGoal(float cumulativeGoal) {
            this.cumulativeGoal = cumulativeGoal;
        }

        public float getMonthTarget() {
            return monthTarget;
        }

        public void setMonthTarget(float monthTarget) {
            this.monthTarget = monthTarget;
        }
    }
}
