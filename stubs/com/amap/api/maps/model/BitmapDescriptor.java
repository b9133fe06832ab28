/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): holds the bitmap of an overlay image or a
 * marker icon; nothing is drawn on a map.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
