package com.pridania.app.dcontrol.entity.test;

import com.pridania.app.dcontrol.entity.Region;

import java.util.List;

/**
 * A province of the bundled region list (assets/region.json): its name and its cities. The list
 * carries names only, so the id is 0.
 */
public class Province extends Region {
    private String name;
    private List<City> city;

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
