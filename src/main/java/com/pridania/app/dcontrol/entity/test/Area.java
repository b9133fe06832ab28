package com.pridania.app.dcontrol.entity.test;

import com.pridania.app.dcontrol.entity.Region;

/**
 * A district of the bundled region list, known by its name only (id 0).
 */
public class Area extends Region {
    private String name;

    public Area() {
    }

    public Area(String name) {
        this.name = name;
    }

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
}
