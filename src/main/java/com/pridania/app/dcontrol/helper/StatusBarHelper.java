package com.pridania.app.dcontrol.helper;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;

import com.pridania.app.dcontrol.impl.IStatusBarHelper;

/**
 * Gives the status bar dark icons when the activity's theme asks for a light status bar
 * (android:windowLightStatusBar), light icons otherwise: through MIUI's or Flyme's own flags where
 * the system has them, else through the platform flag (API 23 and up).
 */
public class StatusBarHelper {

    private static final IStatusBarHelper[] SYSTEM_HELPERS = {new MIUIHelper(), new FlymeHelper()};

    public static void setStatusBarMode(Activity activity) {
        setStatusBarLightMode(activity, isLightStatusBar(activity));
    }

    /**
     * @return whether some way of switching the icons took the change
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean isLightMode) {
        boolean result = false;
        for (IStatusBarHelper helper : SYSTEM_HELPERS) {
            if (helper.setStatusBarLightMode(activity, isLightMode)) {
                result = true;
            }
        }
        if (Build.VERSION.SDK_INT >= 23 && activity.getWindow() != null) {
            View decorView = activity.getWindow().getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            if (isLightMode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
            result = true;
        }
        return result;
    }

    private static boolean isLightStatusBar(Activity activity) {
        TypedArray array = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowLightStatusBar});
        try {
            return array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }
}
