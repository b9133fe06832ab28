/*
 * Abstract base for list entries with an id and a name, sorted by an index string that
 * RegionHelper derives from the name and caches on first use. Entries flagged as lately are
 * grouped under the LATELY label instead. Equality depends on getId alone. create builds the
 * private Entity subclass for callers that only need an id and a name.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.helper.RegionHelper;

import java.io.Serializable;

import net.izhuo.app.library.helper.IAppHelper;

public abstract class Region implements Comparable<Region>, Cloneable, Serializable {

    public static final char HASH_MARK = '#'; // 井号键
    public static final char A = 'A';
    public static final char Z = 'Z';
    /**
     * The string is read from resources once, when the class initializes, and is not refreshed
     * afterwards.
     */
    public static final String LATELY = IAppHelper.getString(R.string.label_lately);

    private String index;
    private boolean isCurrentLocation;
    private boolean isLately;

    public abstract int getId();

    public abstract String getName();

    public String getIndex() {
        // The lately flag wins, and LATELY is returned without being stored into index, so the
        // name-based index applies again after setLately(false).
        if (isLately) {
            return LATELY;
        } else if (TextUtils.isEmpty(index)) {
            index = RegionHelper.getIndex(getName());
        }
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public void setCurrentLocation(boolean currentLocation) {
        isCurrentLocation = currentLocation;
    }

    public boolean isLately() {
        return isLately;
    }

    public void setLately(boolean lately) {
        isLately = lately;
    }

    @Override
    public int compareTo(@NonNull Region another) {
        // Both indexes come through getIndex, so comparing can compute and cache an index, and a
        // lately entry compares by the LATELY label.
        return RegionHelper.compareTo(getIndex(), another.getIndex());
    }

    @Override
    public boolean equals(Object o) {
        // Regions with the same id are equal regardless of name or flags, even across different
        // subclasses.
        return o instanceof Region
                && ((Region)o).getId() == getId();
    }

    @Override
    public Region clone() {
        Region clone = null;
        try {
            clone = (Region)super.clone();
        } catch (Exception e) {
        }
        return clone;
    }

    public static Region create(int id, String name) {
        // Returns the private Entity subclass, so callers see it only through the Region API.
        return new Entity(id, name);
    }

    private static class Entity extends Region {

        private int id;
        private String name;

        Entity(int id, String name) {
            this.id = id;
            this.name = name;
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

}
