package com.pridania.app.dcontrol.enums;

/**
 * 成交入口 FromHouse  从房源 FromOrder  从订单  FromCustom  从客源
 */
public enum DealInlet {
    /**
     * Carries no code; the constant alone tells where a deal was started.
     */
    FromHouse,   // 从房源
    FromOrder,   // 从订单
    FromCustom,   // 从客源
}
