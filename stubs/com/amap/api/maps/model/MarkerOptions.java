/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): the options a Marker is added with.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
