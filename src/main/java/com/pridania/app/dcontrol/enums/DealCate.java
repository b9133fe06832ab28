package com.pridania.app.dcontrol.enums;

/**
 * 成交购房认筹 认购 签约统计一级分类
 */

public enum DealCate {
    /**
     * Carries no code; the constant alone picks the deal list category.
     */
    DealList,   // 成交列表
    OrderList,  // 订单列表
    DealInlet
}
