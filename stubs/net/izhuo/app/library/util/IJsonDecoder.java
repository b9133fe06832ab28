/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Turns JSON text into objects with Gson.
 */
package net.izhuo.app.library.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class IJsonDecoder {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T jsonToObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
