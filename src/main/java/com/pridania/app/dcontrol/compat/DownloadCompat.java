package com.pridania.app.dcontrol.compat;

import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.util.DownloadUtils;

import java.io.File;

import rx.Observer;
import rx.Subscription;

/**
 * Saves files from the web into the device's Download folder.
 */
public final class DownloadCompat {

    private DownloadCompat() {
    }

    /**
     * Downloads url into the Download folder under the last part of its path (a timestamp when the
     * address has none); the observer gets the saved file on the main thread.
     */
    public static Subscription download(@NonNull String url, @NonNull Observer<File> observer,
                                        @Nullable DownloadUtils.DownloadProgressListener listener) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new DownloadUtils(listener).download(url, new File(folder, getFileName(url)), observer);
    }

    private static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }
}
