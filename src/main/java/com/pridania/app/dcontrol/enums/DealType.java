/*
 * The three deal stages, with labels fetched from string resources on each call to getName.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum DealType {
    Identify,  // 认筹
    Subscribe, // 认购
    Signed,    // 签约
    ;

    public String getName() {
        // Identify, Subscribe and Signed use the same label resources as renchou, rengou and
        // qianyue in ShoppingHouseType.
        switch (this) {
            case Identify:
                return IAppHelper.getString(R.string.label_renchou);
            case Subscribe:
                return IAppHelper.getString(R.string.label_rengou);
            case Signed:
                return IAppHelper.getString(R.string.label_qianyue);
        }
        return null;
    }
}
