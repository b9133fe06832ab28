/*
 * Switches a MIUI window's status bar to dark icons or back using reflection. It reads the
 * dark-mode flag from MiuiWindowManager$LayoutParams and calls the window's setExtraFlags. It
 * returns true only when the reflective call went through, and any exception leaves it false.
 */
package com.pridania.app.dcontrol.helper;

import android.app.Activity;
import android.view.Window;

import com.pridania.app.dcontrol.impl.IStatusBarHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MIUIHelper implements IStatusBarHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean lightMode) {
        boolean success = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask. Light mode sets the dark-mode bit, and
                // the else branch clears it by passing 0 under the same mask.
                if(lightMode){
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                }else{
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                success = true;
            } catch (Exception e) {
            }
        }
        return success;
    }
}
