package com.pridania.app.dcontrol.entity;

import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * A chart column that carries the name it is drawn for.
 */
public class NameColumn extends Column {
    private String name;

    public NameColumn(List<SubcolumnValue> values, String name) {
        super(values);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
