/*
 * Stores on/off switches for four kinds of message reminders in the "Setting" preferences, with
 * one set of values for each selected staff estate. Each getter returns true when nothing has been
 * saved. Every key goes through getKey, so changing the selected estate changes which stored
 * values are read and written.
 */
package com.pridania.app.dcontrol.helper;

/**
 * 设置的配置帮助类
 */
public class SettingHelper {

    private final static String KEY_EXCEPTION_DEAL = "KEY_EXCEPTION_DEAL";                              // 异常成交钥匙值

    private final static String KEY_NOT_VISIT_SHARE_CUSTOM_INFO = "KEY_NOT_VISIT_SHARE_CUSTOM_INFO";    // 未到访分享客源钥匙值

    private final static String KEY_NOT_INTENT_CUSTOM_DEAL_INFO = "KEY_NOT_INTENT_CUSTOM_DEAL_INFO";    // 未认筹到访钥匙值

    private final static String KEY_PURCHASE_ADVISER_REPLACED_INFO = "KEY_PURCHASE_ADVISER_REPLACED_INFO";    // 置业顾问替换钥匙值

    private final static PrefrenceHelper HELPER = new PrefrenceHelper("Setting");

    /**
     * 是否提醒消息
     *
     * @return result
     */
    public static boolean isNotifyExceptionDeal() {
        // Read by NotificationHelper.isNotify to decide whether ExceptionDeal messages are shown.
        return get(KEY_EXCEPTION_DEAL, true);
    }

    /**
     * 是否提醒消息
     *
     * @return result
     */
    public static boolean isNotifyNotVisitShareCustomInfo() {
        return get(KEY_NOT_VISIT_SHARE_CUSTOM_INFO, true);
    }

    /**
     * 是否提醒消息
     *
     * @return result
     */
    public static boolean isNotifyNotIntentCustomDealInfo() {
        return get(KEY_NOT_INTENT_CUSTOM_DEAL_INFO, true);
    }

    /**
     * 是否提醒消息
     *
     * @return result
     */
    public static boolean isNotifyPurchaseAdviserReplacedInfo() {
        // Read by NotificationHelper.isNotify for ConsultantReplace messages.
        return get(KEY_PURCHASE_ADVISER_REPLACED_INFO, true);
    }

    /**
     * 设置是否提醒异常成交
     *
     * @param notify 是否提醒
     */
    public static void setNotifyExceptionDeal(boolean notify) {
        put(KEY_EXCEPTION_DEAL, notify);
    }

    /**
     * 设置是否提醒未到访分享客源
     *
     * @param notify 是否提醒
     */
    public static void setNotifyNotVisitShareCustomInfo(boolean notify) {
        put(KEY_NOT_VISIT_SHARE_CUSTOM_INFO, notify);
    }

    /**
     * 设置是否提醒未认筹到访客源落定
     *
     * @param notify 是否提醒
     */
    public static void setNotifyNotIntentCustomDealInfo(boolean notify) {
        put(KEY_NOT_INTENT_CUSTOM_DEAL_INFO, notify);
    }

    /**
     * 设置是否提醒置业顾问替换
     *
     * @param notify 是否提醒
     */
    public static void setNotifyPurchaseAdviserReplacedInfo(boolean notify) {
        put(KEY_PURCHASE_ADVISER_REPLACED_INFO, notify);
    }

    private static boolean get(String name, boolean defaultValue) {
        return HELPER.get(getKey(name), defaultValue);
    }

    private static void put(String name, boolean r) {
        HELPER.put(getKey(name), r);
    }

    private static String getKey(String name) {
        int estateId = EstateHelper.getSelectedStaffEstateId();
        // The estate id is joined into the format string. For example, name KEY_EXCEPTION_DEAL
        // with estate 12 gives the format "%s_12" and the key "KEY_EXCEPTION_DEAL_12".
        return String.format("%s_" + estateId, name);
    }
}
