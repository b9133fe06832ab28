package com.pridania.app.dcontrol.compat;

import android.support.annotation.StringRes;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IToastCompat;

/**
 * @brief 用于输出自定义字符串
 */

public class ToastCompat {

    /**
     * Show text in toast.
     */
    public static Object showText(CharSequence message, @Duration int duration) {
        // Uses the application context from IAppHelper, so callers need no Activity. duration is
        // passed through as given.
        return IToastCompat.showText(IAppHelper.getContext(), message, duration);
    }

    /**
     * Show text with the default length.
     */
    public static Object showText(CharSequence message) {
        return IToastCompat.showText(IAppHelper.getContext(), message);
    }

    /**
     * Show text with the default length.
     */
    public static Object showText(@StringRes int resId) {
        return IToastCompat.showText(IAppHelper.getContext(), resId);
    }

    /**
     * Show formatted text with the default length.
     */
    public static Object showText(@StringRes int resId, Object... arguments) {
        return IToastCompat.showText(IAppHelper.getContext(), resId, arguments);
    }

    /**
     * An empty marker with no values or retention, so the compiler checks nothing about duration.
     */
    private @interface Duration {}

}
