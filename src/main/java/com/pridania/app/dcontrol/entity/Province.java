package com.pridania.app.dcontrol.entity;

/**
 * A province (state) as the server lists it: its id and name.
 */
public class Province extends Region {
    private int id;
    private String name;

    public Province() {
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
