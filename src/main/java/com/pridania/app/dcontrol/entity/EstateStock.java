/*
 * Holds inventory statistics as one overall summary plus a list of per-dong entries. Neither part
 * is computed here: both are plain holders with getters, setters and implicit constructors, and
 * nothing checks that the list agrees with the summary. The summary uses double values and also
 * counts sold units, while each list entry uses float values and adds a dong number and a text
 * description. Neither class is Parcelable.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

public class EstateStock {
    /**
     * Null until set; the getter returns it as stored.
     */
    private DongInventoryTotalDto dongInventoryTotalDto;

    public DongInventoryTotalDto getDongInventoryTotalDto() {
        return dongInventoryTotalDto;
    }

    public void setDongInventoryTotalDto(DongInventoryTotalDto dongInventoryTotalDto) {
        this.dongInventoryTotalDto = dongInventoryTotalDto;
    }

    /**
     * The getter returns this list without copying it, so changes a caller makes to the list
     * change this object; it is null if never set.
     */
    private List<DongInventoryDtos> dongInventoryDtos;

    public List<DongInventoryDtos> getDongInventoryDtos() {
        return dongInventoryDtos;
    }

    public void setDongInventoryDtos(List<DongInventoryDtos> dongInventoryDtos) {
        this.dongInventoryDtos = dongInventoryDtos;
    }

    /**
     * One inventory row per dong, identified by the int dong field. Its values are float, so
     * prices and areas carry less precision than the double totals.
     */
    public static class DongInventoryDtos {

        /**
         * Plain int with default 0; nothing here checks uniqueness across the list, so duplicate
         * values are kept as given.
         */
        private int dong;
        private int residueNum;
        /**
         * Stored as given with no range check; this class does not define whether the value is a
         * fraction or a percentage.
         */
        private float residueProportion;
        private float areaAll;
        /**
         * The top and bottom unit and total prices are four independent values; nothing here
         * derives a total from a unit price and an area.
         */
        private float topUnitPrice;
        private float topTotalPrice;
        private float bottomUnitPrice;
        private float bottomTotalPrice;
        /**
         * Free text that may be null.
         */
        private String detailDescribe;

        public int getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(int residueNum) {
            this.residueNum = residueNum;
        }

        public float getResidueProportion() {
            return residueProportion;
        }

        public void setResidueProportion(float residueProportion) {
            this.residueProportion = residueProportion;
        }

        public float getAreaAll() {
            return areaAll;
        }

        public void setAreaAll(float areaAll) {
            this.areaAll = areaAll;
        }

        public float getTopUnitPrice() {
            return topUnitPrice;
        }

        public void setTopUnitPrice(float topUnitPrice) {
            this.topUnitPrice = topUnitPrice;
        }

        public float getTopTotalPrice() {
            return topTotalPrice;
        }

        public void setTopTotalPrice(float topTotalPrice) {
            this.topTotalPrice = topTotalPrice;
        }

        public float getBottomUnitPrice() {
            return bottomUnitPrice;
        }

        public void setBottomUnitPrice(float bottomUnitPrice) {
            this.bottomUnitPrice = bottomUnitPrice;
        }

        public float getBottomTotalPrice() {
            return bottomTotalPrice;
        }

        public void setBottomTotalPrice(float bottomTotalPrice) {
            this.bottomTotalPrice = bottomTotalPrice;
        }

        public int getDong() {
            return dong;
        }

        public void setDong(int dong) {
            this.dong = dong;
        }

        public String getDetailDescribe() {
            return detailDescribe;
        }

        public void setDetailDescribe(String detailDescribe) {
            this.detailDescribe = detailDescribe;
        }
    }

    /**
     * Summary across all rows; it adds soldNum and soldProportion, which the per-dong rows lack.
     */
    public static class DongInventoryTotalDto {
        private int soldNum;
        /**
         * Like residueProportion, it is held without a range check or a defined scale, and it is
         * never checked against soldNum or residueNum.
         */
        private double soldProportion;
        private int residueNum;
        private double residueProportion;
        private double areaAll;
        private double topUnitPrice;
        private double topTotalPrice;
        private double bottomUnitPrice;
        private double bottomTotalPrice;

        public int getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(int residueNum) {
            this.residueNum = residueNum;
        }

        public double getResidueProportion() {
            return residueProportion;
        }

        public void setResidueProportion(double residueProportion) {
            this.residueProportion = residueProportion;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public double getSoldProportion() {
            return soldProportion;
        }

        public void setSoldProportion(double soldProportion) {
            this.soldProportion = soldProportion;
        }

        public double getAreaAll() {
            return areaAll;
        }

        public void setAreaAll(double areaAll) {
            this.areaAll = areaAll;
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

        public double getBottomUnitPrice() {
            return bottomUnitPrice;
        }

        public void setBottomUnitPrice(double bottomUnitPrice) {
            this.bottomUnitPrice = bottomUnitPrice;
        }

        public double getBottomTotalPrice() {
            return bottomTotalPrice;
        }

        public void setBottomTotalPrice(double bottomTotalPrice) {
            this.bottomTotalPrice = bottomTotalPrice;
        }
    }
}
