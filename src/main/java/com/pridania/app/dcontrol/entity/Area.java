package com.pridania.app.dcontrol.entity;

/**
 * A area as the server lists it: its id and name.
 */
public class Area extends Region {
    private int id;
    private String name;

    public Area() {
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
