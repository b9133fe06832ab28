/*
 * Describes a named, colored legend entry. create builds the package-private Entity, whose
 * position-based getColor falls back to ColorsCompt.getColor(position) when the stored color is 0.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.compat.ColorsCompt;

public interface Legend {
    int getColor();

    int getColor(int position);

    String getName();

    static Legend create(int color, String name) {
        return new Entity(color, name);
    }

    class Entity implements Legend {
        private int color;
        private String name;

        Entity(int color, String name) {
            this.color = color;
            this.name = name;
        }

        @Override
        public int getColor() {
            return color;
        }

        @Override
        public int getColor(int position) {
            // With color 0, position 2 gives ColorsCompt.getColor(2); a nonzero color is returned
            // for every position.
            return color == 0 ? ColorsCompt.getColor(position) : color;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
