package com.pridania.app.dcontrol.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

/**
 * Conversions and comparisons of map locations.
 */
public final class AMapUtil {

    private AMapUtil() {
    }

    public static LatLng convertToLatLng(@NonNull AMapLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Whether both are null, or both are at the same latitude and longitude.
     */
    public static boolean equals(@Nullable AMapLocation first, @Nullable AMapLocation second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return Double.compare(first.getLatitude(), second.getLatitude()) == 0
                && Double.compare(first.getLongitude(), second.getLongitude()) == 0;
    }
}
