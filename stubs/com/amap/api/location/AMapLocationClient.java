/*
 * Stand-in for the AMap location SDK (com.amap.api.location): no device is asked; the position
 * comes from the system properties "amap.location.latitude", "amap.location.longitude" and
 * "amap.location.city" (defaults 39.908692, 116.397477, "北京市"), read afresh for each fix. After
 * startLocation a fix goes to the listener on the main looper, then again every interval until
 * stopLocation, unless the option asks for a single fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String DEFAULT_LATITUDE = "39.908692";
    private static final String DEFAULT_LONGITUDE = "116.397477";
    private static final String DEFAULT_CITY = "北京市";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLocateRunnable = this::locate;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.removeCallbacks(mLocateRunnable);
        mHandler.post(mLocateRunnable);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocateRunnable);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void locate() {
        if (!mStarted) {
            return;
        }
        if (mOption.isOnceLocation()) {
            mStarted = false;
        } else {
            mHandler.postDelayed(mLocateRunnable, mOption.getInterval());
        }
        if (mListener != null) {
            mListener.onLocationChanged(readLocation());
        }
    }

    private AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.location.latitude", DEFAULT_LATITUDE)));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.location.longitude", DEFAULT_LONGITUDE)));
        if (mOption.isNeedAddress()) {
            location.setCity(System.getProperty("amap.location.city", DEFAULT_CITY));
        }
        return location;
    }
}
