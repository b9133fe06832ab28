/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Holds the application context, set once at start through init(Context), and reads strings,
 * colours, dimensions and layouts through it for code that has no context of its own.
 */
package net.izhuo.app.library.helper;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class IAppHelper {

    private static Context sContext;

    private IAppHelper() {
    }

    /**
     * Keeps the application context of the given context. The application calls this first thing
     * in its onCreate, before any other class reads through this helper.
     */
    public static void init(@NonNull Context context) {
        Context application = context.getApplicationContext();
        sContext = application == null ? context : application;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Resources getResources() {
        return sContext.getResources();
    }

    public static String getString(@StringRes int id) {
        return sContext.getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return sContext.getString(id, formatArgs);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(sContext, id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * Converts a value in the given TypedValue unit (e.g. COMPLEX_UNIT_DIP) to pixels.
     */
    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public static View inflate(@LayoutRes int layout, @Nullable ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(sContext).inflate(layout, root, attachToRoot);
    }
}
