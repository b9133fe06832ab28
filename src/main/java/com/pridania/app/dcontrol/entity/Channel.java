package com.pridania.app.dcontrol.entity;

/**
 * A channel a customer can learn of the estate by.
 */
public class Channel {
    private int id;
    private String name;

    public Channel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
