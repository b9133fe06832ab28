package com.pridania.app.dcontrol.entity;

/**
 * An order a new deal can be converted from; shown like a deal order.
 */
public class DealInletOrder extends DealOrder {
}
