package com.pridania.app.dcontrol;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * The application: sets up the base library's context first thing, and counts the started
 * screens so NotificationHelper can tell whether the app is in the foreground.
 */
public class DControlApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static Application sInstance;

    /** Screens between onStart and onStop. */
    private int mStartedCount;

    public static Application getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        IAppHelper.init(this);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Whether one of the app's screens is visible.
     */
    public boolean isForeground() {
        return mStartedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedCount > 0) {
            mStartedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
