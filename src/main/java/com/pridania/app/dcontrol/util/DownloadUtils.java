package com.pridania.app.dcontrol.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads a file over HTTP on a background thread and delivers it on the main thread, telling an
 * optional listener how far it has got.
 */
public class DownloadUtils {

    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Progress of a download, called on the main thread.
     */
    public interface DownloadProgressListener {

        /**
         * @param bytesRead     bytes read so far
         * @param contentLength the whole length, -1 when the server does not tell it
         * @param done          whether the whole body has been read
         */
        void update(long bytesRead, long contentLength, boolean done);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @Nullable
    private final DownloadProgressListener mProgressListener;

    public DownloadUtils(@Nullable DownloadProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    /**
     * Downloads the body of url; the observer gets the bytes, or null when the body is empty.
     */
    public Subscription download(@NonNull String url, @NonNull Observer<byte[]> observer) {
        return Observable.fromCallable(() -> {
            try (ResponseBody body = open(url)) {
                byte[] bytes = readAll(body.byteStream(), body.contentLength(), null);
                return bytes.length == 0 ? null : bytes;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Downloads the body of url into the file; the observer gets the file.
     */
    public Subscription download(@NonNull String url, @NonNull File file, @NonNull Observer<File> observer) {
        return Observable.fromCallable(() -> {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (ResponseBody body = open(url); OutputStream out = new FileOutputStream(file)) {
                readAll(body.byteStream(), body.contentLength(), out);
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private ResponseBody open(String url) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + url);
        }
        return body;
    }

    /**
     * Reads the stream to its end, into out when given (and then returns no bytes), else into the
     * returned array.
     */
    private byte[] readAll(InputStream in, long contentLength, @Nullable OutputStream out) throws IOException {
        ByteArrayOutputStream bytes = out == null ? new ByteArrayOutputStream() : null;
        OutputStream target = out == null ? bytes : out;
        byte[] buffer = new byte[BUFFER_SIZE];
        long read = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            target.write(buffer, 0, count);
            read += count;
            publish(read, contentLength, false);
        }
        publish(read, contentLength, true);
        return bytes == null ? new byte[0] : bytes.toByteArray();
    }

    private void publish(long bytesRead, long contentLength, boolean done) {
        DownloadProgressListener listener = mProgressListener;
        if (listener != null) {
            MAIN_HANDLER.post(() -> listener.update(bytesRead, contentLength, done));
        }
    }
}
