/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): a marker kept in its AMap's list, with its
 * position, icon and attached object; remove() takes it off that list.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap mMap;
    private final LatLng mPosition;
    private BitmapDescriptor mIcon;
    private Object mObject;

    public Marker(AMap map, MarkerOptions options) {
        mMap = map;
        mPosition = options.getPosition();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    public void remove() {
        mMap.getMapScreenMarkers().remove(this);
    }
}
