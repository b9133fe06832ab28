package com.pridania.app.dcontrol.entity;

import java.util.List;

/**
 * A node of a linked (multi-level) picker: its name, the object it stands for, and the next level.
 */
public class Linkage {
    private String name;
    private Object tag;
    private List<Linkage> linkages;

    public Linkage() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public List<Linkage> getLinkages() {
        return linkages;
    }

    public void setLinkages(List<Linkage> linkages) {
        this.linkages = linkages;
    }

    /**
     * A node showing name, with no tag and no next level.
     */
    public static Linkage create(String name) {
        Linkage linkage = new Linkage();
        linkage.setName(name);
        return linkage;
    }
}
