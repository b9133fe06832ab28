package com.pridania.app.dcontrol.enums;

/**
 * 订单类型
 */

public enum OrderType {
    /**
     * Carries no code; the constant alone picks the order list kind.
     */
    DealOrder, // 业务成交订单
    InsidPurchase,   // 代客购物订单
    ApprovalOrder,//特批订单
    RefundOrder,//退款订单
}
