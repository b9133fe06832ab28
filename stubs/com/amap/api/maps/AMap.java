/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): renders nothing; it keeps the markers,
 * ground overlays, camera and settings put on it so that they can be read back.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<GroundOverlay> mGroundOverlays = new ArrayList<>();
    private CameraUpdate mCameraUpdate;
    private boolean mMapTextShown = true;
    private boolean mBuildingsShown = true;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void showMapText(boolean show) {
        mMapTextShown = show;
    }

    public boolean isMapTextShown() {
        return mMapTextShown;
    }

    public void showBuildings(boolean show) {
        mBuildingsShown = show;
    }

    public boolean isBuildingsShown() {
        return mBuildingsShown;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraUpdate = update;
    }

    /**
     * The last camera update moved to, or null before any.
     */
    public CameraUpdate getCameraUpdate() {
        return mCameraUpdate;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * The markers on the map, in the order they were added; removed markers are gone from it.
     */
    public List<Marker> getMapScreenMarkers() {
        return mMarkers;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(this, options);
        mGroundOverlays.add(overlay);
        return overlay;
    }

    public List<GroundOverlay> getGroundOverlays() {
        return mGroundOverlays;
    }
}
