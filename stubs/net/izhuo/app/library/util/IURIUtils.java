/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Screen settings carried as query parameters of an intent's data URI: UrlCreator builds the URI,
 * getQueryParameter reads a value back in the started screen.
 */
package net.izhuo.app.library.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class IURIUtils {

    private static final String SCHEME = "app";

    /**
     * Builds "app://host/path?key=value&..." with the values in the order they were put and
     * URI-encoded. Null values are left out.
     */
    public static class UrlCreator {

        @NonNull
        private final String mHost;
        @Nullable
        private final String mPath;
        private final Map<String, String> mParameters = new LinkedHashMap<>();

        public UrlCreator(@NonNull String host, @Nullable String path) {
            mHost = host;
            mPath = path;
        }

        public UrlCreator put(@NonNull String key, @Nullable Object value) {
            if (value == null) {
                mParameters.remove(key);
            } else {
                mParameters.put(key, String.valueOf(value));
            }
            return this;
        }

        @Override
        public String toString() {
            Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(mHost);
            if (mPath != null) {
                builder.appendPath(mPath);
            }
            for (Map.Entry<String, String> entry : mParameters.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.build().toString();
        }
    }

    @Nullable
    private static String getQueryParameter(@NonNull Activity activity, @NonNull String key) {
        Intent intent = activity.getIntent();
        Uri data = intent == null ? null : intent.getData();
        return data == null || data.isOpaque() ? null : data.getQueryParameter(key);
    }

    /**
     * The parameter of the activity's data URI as text, or the default when absent.
     */
    public static String getQueryParameter(@NonNull Activity activity, @NonNull String key, String defaultValue) {
        String value = getQueryParameter(activity, key);
        return value == null ? defaultValue : value;
    }

    /**
     * The parameter as an int, or the default when absent or not a number.
     */
    public static int getQueryParameter(@NonNull Activity activity, @NonNull String key, int defaultValue) {
        String value = getQueryParameter(activity, key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The parameter as a boolean ("true" in any case is true), or the default when absent.
     */
    public static boolean getQueryParameter(@NonNull Activity activity, @NonNull String key, boolean defaultValue) {
        String value = getQueryParameter(activity, key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
