/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Screen size lookups.
 */
package net.izhuo.app.library.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class IActivityCompat {

    /**
     * The screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen width in dp: pixels divided by the density, e.g. 1080 px at density 3 is 360.
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
