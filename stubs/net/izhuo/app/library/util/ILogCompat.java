/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Writes any object to the Android log as text.
 */
package net.izhuo.app.library.util;

import android.util.Log;

public class ILogCompat {

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        if (message instanceof Throwable) {
            Log.e(tag, String.valueOf(message), (Throwable) message);
        } else {
            Log.e(tag, String.valueOf(message));
        }
    }
}
