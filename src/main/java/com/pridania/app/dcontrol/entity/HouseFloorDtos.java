package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * One floor of a building (a House row holding the floor and its identify count) with the houses
 * on it.
 */
public class HouseFloorDtos extends House {
    private List<House> houses;

    public HouseFloorDtos() {
    }

    public List<House> getHouses() {
        return houses;
    }

    public void setHouses(List<House> houses) {
        this.houses = houses;
    }
}
