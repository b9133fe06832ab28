package com.pridania.app.dcontrol.httprequest.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Builds request bodies (JSON of an object, plain text, file parts) and turns observers or actions
 * into subscribers.
 */
public class HttpUtils {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType MEDIA_TYPE_FILE = MediaType.parse("multipart/form-data");
    private static final Gson GSON = new Gson();

    private HttpUtils() {
    }

    /**
     * The object as a JSON body (Gson field names).
     */
    public static RequestBody getRequestBody(@Nullable Object object) {
        return RequestBody.create(MEDIA_TYPE_JSON, GSON.toJson(object));
    }

    /**
     * The value's String form as a plain text body ("" for null).
     */
    public static RequestBody getTextRequestBody(@Nullable Object value) {
        return RequestBody.create(MEDIA_TYPE_TEXT, value == null ? "" : String.valueOf(value));
    }

    /**
     * A form-data part named name holding the file, sent under its own file name.
     */
    public static MultipartBody.Part getPart(@NonNull String name, @NonNull File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MEDIA_TYPE_FILE, file));
    }

    /**
     * One part named name per file, in list order; a null list gives no parts.
     */
    public static List<MultipartBody.Part> getMultipartBodyParts(@NonNull String name, @Nullable List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                parts.add(getPart(name, file));
            }
        }
        return parts;
    }

    /**
     * A subscriber passing each call on to observer; a null observer ignores them.
     */
    public static <T> Subscriber<T> convertToSubscriber(@Nullable Observer<T> observer) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                if (observer != null) {
                    observer.onCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (observer != null) {
                    observer.onError(e);
                }
            }

            @Override
            public void onNext(T t) {
                if (observer != null) {
                    observer.onNext(t);
                }
            }
        };
    }

    /**
     * A subscriber handing each value to onNext; errors and completion are ignored.
     */
    public static <T> Subscriber<T> convertToSubscriber(@Nullable Action1<T> onNext) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(T t) {
                if (onNext != null) {
                    onNext.call(t);
                }
            }
        };
    }
}
