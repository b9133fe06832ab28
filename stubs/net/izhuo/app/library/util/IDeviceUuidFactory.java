/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * A UUID for this device that stays the same across starts: made once from the Android id (or at
 * random when there is none) and kept in the app's preferences.
 */
package net.izhuo.app.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class IDeviceUuidFactory {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * The Android id that many devices of one old release share; it names no single device.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static volatile UUID sUuid;

    public IDeviceUuidFactory(@NonNull Context context) {
        if (sUuid != null) {
            return;
        }
        synchronized (IDeviceUuidFactory.class) {
            if (sUuid != null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String saved = prefs.getString(PREFS_DEVICE_ID, null);
            if (saved != null) {
                sUuid = UUID.fromString(saved);
                return;
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
                sUuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                sUuid = UUID.randomUUID();
            }
            prefs.edit().putString(PREFS_DEVICE_ID, sUuid.toString()).apply();
        }
    }

    public UUID getDeviceUuid() {
        return sUuid;
    }
}
