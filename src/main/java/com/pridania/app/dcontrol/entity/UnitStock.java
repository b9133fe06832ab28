/*
 * Holds stock figures at two levels: one summary DanyuanInventoryUnitDto and a list of
 * UnitStockDto rows. Both nested types store remaining count, total area and paired top/bottom
 * unit and total prices as plain fields with no arithmetic between them, so any totals must
 * already agree when they are stored. Gson binds the list to the JSON key "list". Each row can
 * build a display description from its unit number when none was supplied.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.R;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class UnitStock {

    private DanyuanInventoryUnitDto danyuanInventoryUnitDto;

    /**
     * Gson maps this field to the JSON key "list", so renaming the Java field leaves the wire
     * format unchanged; a response without that key leaves the field null rather than an empty
     * list.
     */
    @SerializedName("list")
    private List<UnitStockDto> unitStockDtos;

    public DanyuanInventoryUnitDto getDanyuanInventoryUnitDto() {
        return danyuanInventoryUnitDto;
    }

    public void setDanyuanInventoryUnitDto(DanyuanInventoryUnitDto danyuanInventoryUnitDto) {
        this.danyuanInventoryUnitDto = danyuanInventoryUnitDto;
    }

    public List<UnitStockDto> getUnitStockDtos() {
        return unitStockDtos;
    }

    public void setUnitStockDtos(List<UnitStockDto> unitStockDtos) {
        this.unitStockDtos = unitStockDtos;
    }

    /**
     * One row of the list; beyond the price and area figures it adds a unit number and an optional
     * text description.
     */
    public static class UnitStockDto {

        private int residueNum;
        private double areaAll;
        private double topUnitPrice;
        private double topTotalPrice;
        private double bottomUnitPrice;
        private double bottomTotalPrice;

        /**
         * getDetailDescribe uses this as the format argument for its fallback text, so it matters
         * even when no description is set.
         */
        private int unit;
        private String detailDescribe;

        public int getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(int residueNum) {
            this.residueNum = residueNum;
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

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        /**
         * Only a null description triggers the fallback, which formats the string resource
         * label_unit_stock_ with the unit; unit 5 yields that resource text with 5 filled in,
         * while an empty string set by a caller is returned unchanged.
         */
        public String getDetailDescribe() {
            return detailDescribe == null ? IAppHelper.getString(R.string.label_unit_stock_,
                    getUnit()) : detailDescribe;
        }

        public void setDetailDescribe(String detailDescribe) {
            this.detailDescribe = detailDescribe;
        }
    }


    /**
     * Summary for the whole set; unlike a row it adds residueProportion and has no unit or
     * description, and every value reads as 0 until set.
     */
    public static class DanyuanInventoryUnitDto {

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
