/*
 * Customer categories shown as tabs of the customer list, coded 0 to 9, with labels looked up once
 * when the enum loads. Normal has no label, so its name is null. convert turns a code back into a
 * constant.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum CustomType {

    // 客源列表Tab
    Undefined(0, IAppHelper.getString(R.string.label_undefined)),
    A(1, IAppHelper.getString(R.string.label_a)),
    B(2, IAppHelper.getString(R.string.label_b)),
    SharePool(3, IAppHelper.getString(R.string.label_share_pool)),
    Identify(4, IAppHelper.getString(R.string.label_identify)),
    Subscribe(5, IAppHelper.getString(R.string.label_subscribe)),
    Signed(6, IAppHelper.getString(R.string.label_signed)),
    Refund(7, IAppHelper.getString(R.string.label_refund)),
    Normal(8, null),
    ToVisit(9, IAppHelper.getString(R.string.label_to_visit)),
    ;

    public final int value;
    public final String name;

    CustomType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public boolean isDeal() {
        // Refund is not counted as a deal; only the three deal stages are.
        return this == Identify || this == Subscribe || this == Signed;
    }

    public boolean isSharePool() {
        return this == CustomType.SharePool;
    }

    public static CustomType convert(int value) {
        // B is the starting value, so any code outside 0 to 9, such as 10 or -1, converts to B
        // rather than null.
        CustomType type = B;
        switch (value) {
            case 0:
                type = Undefined;
                break;
            case 1:
                type = A;
                break;
            case 2:
                type = B;
                break;
            case 3:
                type = SharePool;
                break;
            case 4:
                type = Identify;
                break;
            case 5:
                type = Subscribe;
                break;
            case 6:
                type = Signed;
                break;
            case 7:
                type = Refund;
                break;
            case 8:
                type = Normal;
                break;
            case 9:
                type = ToVisit;
                break;
        }
        return type;
    }
}
