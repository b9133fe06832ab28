/*
 * Maps a plain result class to the full Gson Type of the Response wrapper around it, so a body can
 * be parsed as Response<T> for string and numeric or boolean results, and it tells whether a type
 * is Void.
 */
package com.pridania.app.dcontrol.compat;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.httprequest.entity.Response;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

public class TypeCompat {
    public static boolean isVoid(Type type) {
        // Only Void.class matches; the primitive void.class is a different Class and gives false.
        return $Gson$Types.equals(type, Void.class);
    }

    @Nullable
    public static Type getResponseType(Type type) {
        // Each branch builds its parameterized Type from an anonymous TypeToken subclass, which
        // keeps the generic argument at runtime. Only String, the boxed number and Boolean
        // classes, BigDecimal, BigInteger and Number match; int.class or any other type gives
        // null.
        if ($Gson$Types.equals(type, String.class)) {
            return new TypeToken<Response<String>>(){}.getType();
        } else if ($Gson$Types.equals(type, Byte.class)) {
            return new TypeToken<Response<Byte>>(){}.getType();
        } else if ($Gson$Types.equals(type, Double.class)) {
            return new TypeToken<Response<Double>>(){}.getType();
        } else if ($Gson$Types.equals(type, Float.class)) {
            return new TypeToken<Response<Float>>(){}.getType();
        } else if ($Gson$Types.equals(type, Integer.class)) {
            return new TypeToken<Response<Integer>>(){}.getType();
        } else if ($Gson$Types.equals(type, Long.class)) {
            return new TypeToken<Response<Long>>(){}.getType();
        } else if ($Gson$Types.equals(type, Short.class)) {
            return new TypeToken<Response<Short>>(){}.getType();
        } else if ($Gson$Types.equals(type, BigDecimal.class)) {
            return new TypeToken<Response<BigDecimal>>(){}.getType();
        } else if ($Gson$Types.equals(type, BigInteger.class)) {
            return new TypeToken<Response<BigInteger>>(){}.getType();
        } else if ($Gson$Types.equals(type, Number.class)) {
            return new TypeToken<Response<Number>>(){}.getType();
        } else if ($Gson$Types.equals(type, Boolean.class)) {
            return new TypeToken<Response<Boolean>>(){}.getType();
        } else {
            return null;
        }
    }
}
