/*
 * Shows a house's aerial photo as a ground overlay on an AMap, with numbered markers for its
 * detail points. The constructor turns off map text, buildings, zoom controls and rotate and tilt
 * gestures on the given map. getHousesAerialView fetches the data for a HouseLabel. On success it
 * fits the camera to the photo's corners, loads the picture with Picasso into an overlay on the
 * same bounds and replaces the markers. On error it removes the markers, the overlay and the
 * stored views.
 */
package com.pridania.app.dcontrol.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;

import rx.Observer;

public class AerialViewHelper {

    private IContext mIContext;
    private AMap mAMap;
    /**
     * Markers currently on the map, kept so each new response or error can remove them before
     * anything else is added.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    /**
     * Null until the first picture has loaded; replaced each time a newer bitmap arrives.
     */
    @Nullable
    private GroundOverlay mGroundOverlay;
    /**
     * Detail views of the last successful response; null before any load and after an error.
     */
    private List<HousesAerialView.AerialView> mAerialViews;
    /**
     * Picasso holds its Target only weakly, so this field keeps the anonymous Target alive until
     * the bitmap arrives; each new load replaces it.
     */
    private Target mTarget;

    public AerialViewHelper(@NonNull IContext iContext, @NonNull AMap aMap) {
        mIContext = iContext;
        mAMap = aMap;
        mAMap.showMapText(false);
        mAMap.showBuildings(false);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoPosition(1);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

    }

    /**
     * Returns a new list on each call, empty when nothing is loaded, so callers can change it
     * without affecting the helper.
     */
    public ArrayList<HousesAerialView.AerialView> getAerialViews() {
        ArrayList<HousesAerialView.AerialView> aerialViews = new ArrayList<>();
        if (mAerialViews != null) {
            aerialViews.addAll(mAerialViews);
        }
        return aerialViews;
    }

    public void getHousesAerialView(HouseLabel houseLabel) {
        HttpMethods.getHousesAerialView(mIContext, houseLabel.getId(), new Observer<HousesAerialView>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Stream.of(mMarkers).forEach(Marker::remove);
                mMarkers.clear();
                mAerialViews = null;
                if (mGroundOverlay != null) {
                    mGroundOverlay.remove();
                }
            }

            @Override
            public void onNext(HousesAerialView view) {
                // The top-left and bottom-right corners span the photo; the same bounds drive both
                // the camera and the overlay, so with 0 padding the picture fills the map view.
                LatLngBounds latLngBounds = new LatLngBounds.Builder()
                        .include(new LatLng(view.getTopLeftLatitude(), view.getTopLeftLongitude()))
                        .include(new LatLng(view.getBottomRightLatitude(), view.getBottomRightLongitude()))
                        .build();
                // The camera moves at once, while the overlay appears only when Picasso delivers
                // the bitmap.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
                showAerialView(view, latLngBounds);
                showEstateMarkers(view.getAerialViewDetails());
            }
        });
    }

    private void showAerialView(HousesAerialView view, LatLngBounds latLngBounds) {
        Picasso.with(mIContext.getContext())
                .load(view.getPicture())
                .into(mTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (mAMap == null) {
                            return;
                        }
                        // The previous overlay is removed only once a new bitmap is in hand; if
                        // loading fails, onBitmapFailed does nothing and the old overlay stays on
                        // the map.
                        if (mGroundOverlay != null) {
                            mGroundOverlay.remove();
                        }
                        GroundOverlayOptions options = new GroundOverlayOptions();
                        options.positionFromBounds(latLngBounds);
                        options.image(BitmapDescriptorFactory.fromBitmap(bitmap));
                        mGroundOverlay = mAMap.addGroundOverlay(options);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    private void showEstateMarkers(List<HousesAerialView.AerialView> aerialViews) {
        mAerialViews = aerialViews;
        // Old markers are removed first, so markers from two responses never coexist on the map.
        Stream.of(mMarkers).forEach(Marker::remove);
        mMarkers.clear();
        Stream.of(aerialViews).forEach(aerialView -> {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(aerialView.getLatitude(), aerialView.getLongitude()));
            Marker marker = mAMap.addMarker(options);
            // Attaching the detail view lets code that handles the marker read it back with
            // getObject.
            marker.setObject(aerialView);
            marker.setIcon(BitmapDescriptorFactory.fromView(getMarkerIconView(aerialView)));
            mMarkers.add(marker);
        });
    }

    private View getMarkerIconView(HousesAerialView.AerialView aerialView) {
        // The decor view serves only as the parent for layout params; with attachToRoot false the
        // label is never added to the window, and fromView renders it into the marker icon.
        ViewGroup decorView = (ViewGroup) mIContext.getActivity().getWindow().getDecorView();
        TextView textView = (TextView) LayoutInflater.from(mIContext.getContext())
                .inflate(R.layout.layout_marker_icon, decorView, false);
        // String.valueOf turns the detail number into the label text.
        textView.setText(String.valueOf(aerialView.getDetailNumber()));
        return textView;
    }

}
