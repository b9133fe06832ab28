/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Shows a toast and returns it; called from another thread, it shows it on the main thread and
 * returns null.
 */
package net.izhuo.app.library.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class IToastCompat {

    public static Toast showText(Context context, CharSequence message, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showText(context, message, duration));
            return null;
        }
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
        return toast;
    }

    public static Toast showText(Context context, CharSequence message) {
        return showText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast showText(Context context, @StringRes int resId) {
        return showText(context, context.getText(resId));
    }

    public static Toast showText(Context context, @StringRes int resId, Object... formatArgs) {
        return showText(context, context.getString(resId, formatArgs));
    }
}
