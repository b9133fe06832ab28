/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Measures the app's cache folders and formats byte counts for display.
 */
package net.izhuo.app.library.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.text.DecimalFormat;

public class IFileSizeUtil {

    /**
     * Bytes held in the internal and the external cache folders together.
     */
    public static long getCachesSize(@NonNull Context context) {
        return getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
    }

    private static long getSize(@Nullable File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as text with two decimals in the largest fitting unit: 0 is "0B", 1536 is "1.50KB",
     * 5242880 is "5.00MB".
     */
    public static String formetFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#0.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
