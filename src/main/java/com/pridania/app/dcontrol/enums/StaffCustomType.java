/*
 * Categories of a staff member's own customers, coded 1 to 3, with labels looked up once when the
 * enum loads.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 员工自带客源分类
 */

public enum StaffCustomType {

    SharePool(1, IAppHelper.getString(R.string.label_share_pool)),
    ToVisitCustom(2, IAppHelper.getString(R.string.label_to_visit_custom)),
    ToPerfectDataCustom(3, IAppHelper.getString(R.string.label_to_perfect_data_custom)),
    ;

    public final int type;
    public final String name;

    StaffCustomType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
