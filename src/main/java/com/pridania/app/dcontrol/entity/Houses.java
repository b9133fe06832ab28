/*
 * Holds sale counts and a list of HouseFloorDtos for a group of houses, filled through setters.
 * The instance subList passes this object's own list to the static subList, which hands back the
 * list it is given, the same reference, whatever type is passed.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.enums.HousesType;

import java.util.List;

public class Houses {
    private static final int SUB_SIZE = 5;

    private double saleNum;
    private double notSaleNum;
    private double nonFirst;
    private List<HouseFloorDtos> houseFloorDtos;

    public double getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(double saleNum) {
        this.saleNum = saleNum;
    }

    public double getNotSaleNum() {
        return notSaleNum;
    }

    public void setNotSaleNum(double notSaleNum) {
        this.notSaleNum = notSaleNum;
    }

    public double getNonFirst() {
        return nonFirst;
    }

    public void setNonFirst(double nonFirst) {
        this.nonFirst = nonFirst;
    }

    public List<HouseFloorDtos> getHouseFloorDtos() {
        return houseFloorDtos;
    }

    public void setHouseFloorDtos(List<HouseFloorDtos> houseFloorDtos) {
        this.houseFloorDtos = houseFloorDtos;
    }

    public List<HouseFloorDtos> subList(HousesType type) {
        return subList(type, getHouseFloorDtos());
    }

    /**
     * No copy is made, so a caller that changes the returned list changes the list it passed in; a
     * null list comes back as null.
     */
    public static List<HouseFloorDtos> subList(HousesType type, List<HouseFloorDtos> houseFloorDtos) {
        return houseFloorDtos;
    }
}
