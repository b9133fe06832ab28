/*
 * Deal types identify, subscribe and signed, plus their refund counterparts, coded 1 to 6 with
 * labels from string resources. The static helpers classify a raw status code, and the instance
 * methods delegate to them with their own status.
 */
package com.pridania.app.dcontrol.enums;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 成交类型
 */

public enum ContractType {
    Identify(1, IAppHelper.getString(R.string.label_identify)),
    Subscribe(2, IAppHelper.getString(R.string.label_subscribe)),
    Signed(3, IAppHelper.getString(R.string.label_signed)),
    RefundIdentify(4, IAppHelper.getString(R.string.label_refund_identify)),
    RefundSubscribe(5, IAppHelper.getString(R.string.label_refund_subscribe)),
    RefundSigned(6, IAppHelper.getString(R.string.label_refund_signed));

    public final int status;
    public final String name;

    ContractType(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public static boolean isRefund(int status) {
        // Refund codes are those from RefundIdentify upward, so 4, 5 and 6 give true and 1 to 3
        // give false; any larger code, such as 7, also gives true.
        return status >= RefundIdentify.status;
    }

    public static boolean isRefund(ContractType type) {
        return isRefund(type.status);
    }

    @Nullable
    public static ContractType convert(int status) {
        // Codes 1 to 6 map one to one onto the constants, and any other value returns null.
        switch (status) {
            case 1:
                return Identify;
            case 2:
                return Subscribe;
            case 3:
                return Signed;
            case 4:
                return RefundIdentify;
            case 5:
                return RefundSubscribe;
            case 6:
                return RefundSigned;
            default:
                return null;
        }
    }

    /**
     * 根据订单类型获取成交类型
     *
     * @param orderType 订单类型
     */
    @Nullable
    public static ContractType convertOrderType(int orderType) {

        // Folds each refund order type onto its base deal type, so order type 5 gives Subscribe,
        // just as 2 does.
        switch (orderType) {
            case 1: // 认筹
            case 4: // 认筹退款
                return Identify;

            case 2: // 认购
            case 5: // 认购退款
                return Subscribe;

            case 3: // 签约
            case 6: // 签约退款
                return Signed;
            default:
                return null;
        }
    }

    public boolean isRefund() {
        return isRefund(status);
    }

    public boolean isIdentify() {
        return isIdentify(status);
    }

    public static boolean isIdentify(int status) {
        // True for both the plain identify code and the refund identify code, 1 and 4.
        return status == Identify.status || status == ContractType.RefundIdentify.status;
    }
}
