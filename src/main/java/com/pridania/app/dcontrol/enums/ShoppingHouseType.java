/*
 * The three purchase stages, whose codes and labels are computed on each call.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum ShoppingHouseType {
    renchou,//认筹
    rengou,//认购
    qianyue,//签约
    ;

    public int getValue() {
        // renchou is 1, rengou is 2 and every other constant is 3.
        return this == renchou ? 1 : this == rengou ? 2 : 3;
    }

    public String getName() {
        switch (this) {
            case renchou:
                return IAppHelper.getString(R.string.label_renchou);
            case rengou:
                return IAppHelper.getString(R.string.label_rengou);
            case qianyue:
                return IAppHelper.getString(R.string.label_qianyue);
        }
        return null;
    }
}
