/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the options a GroundOverlay is added with.
 */
package com.amap.api.maps.model;

public final class GroundOverlayOptions {

    private LatLngBounds mBounds;
    private BitmapDescriptor mImage;

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        mBounds = bounds;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        mImage = image;
        return this;
    }

    public LatLngBounds getBounds() {
        return mBounds;
    }

    public BitmapDescriptor getImage() {
        return mImage;
    }
}
