/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Reads values of theme attributes (colours, sizes, flags, resource ids) from a context's theme,
 * with a default when the theme does not set the attribute.
 */
package net.izhuo.app.library.compat;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public class IAttrCompat {

    private static TypedValue resolve(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /**
     * A colour attribute. When it names a colour resource, that colour is loaded (a drawable
     * there throws Resources.NotFoundException).
     */
    public static int getColor(Context context, @AttrRes int attr, int defaultValue) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            return defaultValue;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return defaultValue;
    }

    /**
     * A size in whole pixels for a dimension attribute (e.g. actionBarSize), or the plain number
     * for an integer attribute.
     */
    public static int getValue(Context context, @AttrRes int attr, int defaultValue) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultValue;
    }

    public static boolean getBoolean(Context context, @AttrRes int attr, boolean defaultValue) {
        TypedValue value = resolve(context, attr);
        if (value == null || value.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        return value.data != 0;
    }

    /**
     * The resource the attribute points at (a style, a drawable...), or the default.
     */
    public static int getResourceId(Context context, @AttrRes int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, false)) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_REFERENCE && value.data != 0) {
            return value.data;
        }
        return value.resourceId != 0 ? value.resourceId : defaultValue;
    }
}
