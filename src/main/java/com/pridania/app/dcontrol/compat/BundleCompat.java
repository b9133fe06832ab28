/*
 * Typed getters that take Serializable or Parcelable values, single or as lists, out of an
 * IContext's bundle or an Intent's extras, with T inferred from the caller's target type. The
 * Serializable versions cast unchecked, so a stored value of another type fails with
 * ClassCastException where the result is used, not here. A missing key gives null, as the Android
 * getters return.
 */
package com.pridania.app.dcontrol.compat;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import net.izhuo.app.library.IContext;

public final class BundleCompat {

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getSerializable(@NonNull IContext iContext, String key) {
        return (T) iContext.getBundle().getSerializable(key);
    }

    public static <T extends Parcelable> T getParcelable(@NonNull IContext iContext, String key) {
        return iContext.getBundle().getParcelable(key);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> List<T> getParcelables(@NonNull IContext iContext, String key) {
        return iContext.getBundle().getParcelableArrayList(key);
    }

    public static <T extends Parcelable> List<T> getParcelables(@NonNull Intent intent, String key) {
        return intent.getParcelableArrayListExtra(key);
    }

    public static <T extends Parcelable> T getParcelable(@NonNull Intent intent, String key) {
        return intent.getParcelableExtra(key);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getSerializable(@NonNull Intent intent, String key) {
        return (T) intent.getSerializableExtra(key);
    }

}
