package com.pridania.app.dcontrol.entity;

/**
 * The purchase record of an order (no field is read by the app).
 */
public class OrderPurchaseRecord {
}
