/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): an image stretched over bounds, kept in its
 * AMap's list; remove() takes it off that list.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class GroundOverlay {

    private final AMap mMap;
    private final LatLngBounds mBounds;
    private final BitmapDescriptor mImage;

    public GroundOverlay(AMap map, GroundOverlayOptions options) {
        mMap = map;
        mBounds = options.getBounds();
        mImage = options.getImage();
    }

    public LatLngBounds getBounds() {
        return mBounds;
    }

    public BitmapDescriptor getImage() {
        return mImage;
    }

    public void remove() {
        mMap.getGroundOverlays().remove(this);
    }
}
