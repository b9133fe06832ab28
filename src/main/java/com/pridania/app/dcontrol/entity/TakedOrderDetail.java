package com.pridania.app.dcontrol.entity;

/**
 * 提交的单据的详细信息，与订单详细信息通用
 */
public class TakedOrderDetail extends FinanceOrderDetail {
}
