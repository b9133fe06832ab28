package com.pridania.app.dcontrol.entity.test;

import com.pridania.app.dcontrol.entity.Region;

import java.util.List;

/**
 * A city of the bundled region list: its name and the names of its districts. The list carries
 * names only, so the id is 0.
 */
public class City extends Region {
    private String name;
    private List<String> area;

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

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}
