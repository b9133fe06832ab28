/*
 * Region levels, each tied to the entity class that models it.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.entity.Area;
import com.pridania.app.dcontrol.entity.City;
import com.pridania.app.dcontrol.entity.Province;
import com.pridania.app.dcontrol.entity.Region;

public enum RegionType {
    Province(Province.class),
    City(City.class),
    Area(Area.class);

    private Class<?> mClass;

    RegionType(Class<?> clazz) {
        this.mClass = clazz;
    }

    public <T extends Region> Class<T> getEntityClass() {
        // The cast is unchecked, so the caller's T is not verified here; a wrong T fails only
        // later, where the class is used.
        return (Class<T>) mClass;
    }
}
