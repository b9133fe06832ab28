/*
 * Switches the status bar icons between light and dark by reflectively toggling a vendor-specific
 * bit in the window's LayoutParams. It returns true only when both fields are found and the
 * updated attributes are written back. Any failure leaves the window unchanged and returns false.
 */
package com.pridania.app.dcontrol.helper;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.pridania.app.dcontrol.impl.IStatusBarHelper;

import java.lang.reflect.Field;

public class FlymeHelper implements IStatusBarHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean isLightMode) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, read with a null instance. Light mode sets its bit,
                // and otherwise the bit is cleared.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isLightMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The attributes must be set again for the changed flags to take effect.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

}
