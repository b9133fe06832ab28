package com.pridania.app.dcontrol.impl;

import android.app.Activity;

/**
 * Switches the status bar to dark icons (light mode) on one kind of system.
 */
public interface IStatusBarHelper {

    /**
     * @return whether the system took the change
     */
    boolean setStatusBarLightMode(Activity activity, boolean isLightMode);
}
