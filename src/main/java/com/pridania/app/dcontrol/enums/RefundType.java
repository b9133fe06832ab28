/*
 * Refund methods, either back to the original card or not, coded 1 and 2.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 退款类型
 */
public enum RefundType {
    OriginalCardRefund(1, IAppHelper.getString(R.string.label_original_card_refund)),
    NoOriginalCardRefund(2, IAppHelper.getString(R.string.label_no_original_card_refund));

    public final int type;
    public final String name;

    RefundType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static RefundType getRefundType(int type) {
        // Unlike the converters that return null, this one sends unknown codes such as 0 to
        // OriginalCardRefund.
        switch (type) {
            case 1:
                return OriginalCardRefund;
            case 2:
                return NoOriginalCardRefund;
        }
        return OriginalCardRefund;
    }
}
