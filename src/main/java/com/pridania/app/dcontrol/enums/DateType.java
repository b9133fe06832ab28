/*
 * Day, week and month periods with type codes 1 to 3.
 */
package com.pridania.app.dcontrol.enums;

import android.support.annotation.StringRes;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 时间类型
 */

public enum DateType {
    Day(R.string.label_day, 1),
    Week(R.string.label_week, 2),
    Month(R.string.label_month, 3),
    ;
    public final String name;
    public final int type;

    DateType(@StringRes int name, int type) {
        // The string resource id is resolved once here, so name holds the text rather than the id.
        this.name = IAppHelper.getString(name);
        this.type = type;
    }
}
