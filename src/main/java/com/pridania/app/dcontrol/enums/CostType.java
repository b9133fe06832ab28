/*
 * Cost categories, each with a numeric type and a label; DownPayment and HouseFund both carry type
 * 4, so the type alone does not tell them apart.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 费用类型
 */
public enum CostType {
    DownPayment(4, IAppHelper.getString(R.string.label_down_payment)),
    HouseFund(4, IAppHelper.getString(R.string.label_house_fund)),

    OnlineRetailers(1, IAppHelper.getString(R.string.label_online_retailers_cost)),
    Deposit(3, IAppHelper.getString(R.string.label_deposit)),
    IdentifyAmount(2, IAppHelper.getString(R.string.label_identify_amount));

    public final int type;
    public final String name;

    CostType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public boolean hasDataPhoto() {
        // Only these two cost types come with data photos.
        return this == DownPayment || this == HouseFund;
    }
}
