/*
 * Three approval states, each with a display label and a theme colour that IAppHelper looks up
 * once, when the enum is first loaded.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum ApprovalStatus {
    Approval(IAppHelper.getString(R.string.label_approvaling), IAppHelper.getColor(R.color.colorThemeYellow)),
    Adopt(IAppHelper.getString(R.string.label_approval_adopt), IAppHelper.getColor(R.color.colorThemeGreen)),
    Reject(IAppHelper.getString(R.string.label_approval_reject), IAppHelper.getColor(R.color.colorThemeRed));

    /**
     * Holds the display label; Enum.name() still returns the constant identifier, such as Adopt.
     */
    public final String name;
    public final int color;

    ApprovalStatus(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
