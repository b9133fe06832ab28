/*
 * A process-wide singleton wraps one AMap location client and fans each new fix out to registered
 * listeners. The client is built once in the static initializer for continuous high-accuracy
 * updates every 3000 ms, with addresses and no cache. onLocationChanged drops null, failed or
 * unchanged fixes, caches the new one and forwards it. addLocationListener starts the client,
 * registers the listener and immediately replays the cached fix. destroy clears the listeners and
 * destroys the client.
 */
package com.pridania.app.dcontrol.helper;

import android.Manifest;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.util.AMapUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.ILogCompat;

public class LocationHelper implements AMapLocationListener {

    private static final String TAG = LocationHelper.class.getSimpleName();
    private AMapLocationClient mLocationClient;
    private AMapLocation mLocation;
    private static final LocationHelper instance;
    /**
     * A copy-on-write list lets listeners remove themselves during dispatch, as the once-listener
     * does, without disturbing the loop.
     */
    private static final List<AMapLocationListener> LOCATION_LISTENERS;

    static {
        LOCATION_LISTENERS = new CopyOnWriteArrayList<>();
        instance = new LocationHelper();
    }

    private LocationHelper() {
        mLocationClient = new AMapLocationClient(IAppHelper.getContext());
        mLocationClient.setLocationListener(this);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        option.setInterval(3000);
        option.setNeedAddress(true);
        // Mock locations are accepted.
        option.setMockEnable(true);
        option.setSensorEnable(true);
        option.setLocationCacheEnable(false);

        mLocationClient.setLocationOption(option);
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 marks a successful fix, and anything else is ignored.
        if (location == null  || location.getErrorCode() != 0) {
            return;
        }

        // A fix that AMapUtil.equals matches to the cached one is not re-sent.
        if (AMapUtil.equals(location, mLocation)) {
            return;
        }

        ILogCompat.i(TAG, location.toString());
        mLocation = location;
        for (AMapLocationListener locationListener : LOCATION_LISTENERS) {
            if (locationListener == null) {
                continue;
            }

            locationListener.onLocationChanged(location);
        }
    }

    @Nullable
    public AMapLocation getLocation() {
        return mLocation;
    }

    /**
     * After clearing, the next fix is dispatched even if it equals the old one, and new listeners
     * get no replay.
     */
    public void clearCachesLocation() {
        mLocation = null;
    }

    @Nullable
    public LatLng getLatLng() {
        AMapLocation location = getLocation();
        return location == null ? null : AMapUtil.convertToLatLng(location);
    }

    public void startLocation() {
        // The permission request runs asynchronously and the client starts regardless of its
        // result. A denial only shows a toast.
        RxPermissions.getInstance(IAppHelper.getContext()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (!aBoolean) {
                ToastCompat.showText(R.string.prompt_not_location_permission);
            }
        });

        // The isStarted guard stops repeated addLocationListener calls from restarting the client.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void destroy() {
        LOCATION_LISTENERS.clear();

        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    public void addLocationListener(AMapLocationListener listener) {
        startLocation();
        if (listener != null && !LOCATION_LISTENERS.contains(listener)) {
            LOCATION_LISTENERS.add(listener);
        }
        // A listener added after a fix receives the cached fix at once, before any new update
        // arrives.
        if (listener != null && mLocation != null) {
            listener.onLocationChanged(mLocation);
        }
    }

    public void removeLocationListener(AMapLocationListener listener) {
        if (listener != null) {
            LOCATION_LISTENERS.remove(listener);
        }
    }

    /**
     * The wrapper unregisters itself on its first callback and then forwards the fix. If a fix is
     * already cached, that happens during this call.
     */
    public void addOnceLocationListener(final AMapLocationListener listener) {
        addLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                removeLocationListener(this);
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
