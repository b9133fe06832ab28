package com.pridania.app.dcontrol.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * One named SharedPreferences file. Parcelables and Serializables are kept in it as Base64
 * strings.
 */
public class PrefrenceHelper {

    private final String mName;

    public PrefrenceHelper(@NonNull String name) {
        mName = name;
    }

    /**
     * Opened on each use, so the helper can be made before the application context is set.
     */
    private SharedPreferences getPreferences() {
        return IAppHelper.getContext().getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    public void put(String key, @Nullable String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void put(String key, @Nullable Set<String> values) {
        // SharedPreferences keeps a reference to the set it is given, so a copy is stored.
        getPreferences().edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    public String get(String key, @Nullable String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public Set<String> get(String key, @Nullable Set<String> defValues) {
        return getPreferences().getStringSet(key, defValues);
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * The stored keys. getAll() already hands out a copy, so entries may be removed while it is
     * walked.
     */
    public Set<String> getKeys() {
        return getPreferences().getAll().keySet();
    }

    /**
     * Stores the list as one Base64 string of its parcel; a null list removes the key.
     */
    public void putParcelables(String key, @Nullable List<? extends Parcelable> values) {
        if (values == null) {
            remove(key);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeTypedList(values);
            put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The list stored by putParcelables, or null when there is none or it cannot be read.
     */
    @Nullable
    public <T extends Parcelable> List<T> getParcelables(String key, @NonNull Parcelable.Creator<T> creator) {
        String value = get(key, (String) null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Parcel parcel = unmarshall(value);
        if (parcel == null) {
            return null;
        }
        try {
            return parcel.createTypedArrayList(creator);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Stores the list as one Base64 string of its Java serialization; a null list removes the key.
     */
    public void putSerializables(String key, @Nullable List<? extends Serializable> values) {
        if (values == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(values));
        } catch (IOException e) {
            return;
        }
        put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * The list stored by putSerializables, or an empty list when there is none or it cannot be
     * read.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends Serializable> List<T> getSerializables(String key) {
        String value = get(key, (String) null);
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            Object object = in.readObject();
            return object instanceof List ? new ArrayList<>((List<T>) object) : new ArrayList<>();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    /**
     * The Base64 string of the object's parcel.
     */
    public static String parcelableToBase64(@NonNull Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The object read back from a parcelableToBase64 string, or null when it cannot be read.
     */
    @Nullable
    public static <T extends Parcelable> T base64ToParcelable(String base64, @NonNull Parcelable.Creator<T> creator) {
        Parcel parcel = unmarshall(base64);
        if (parcel == null) {
            return null;
        }
        try {
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    private static Parcel unmarshall(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
