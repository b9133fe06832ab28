package com.pridania.app.dcontrol.impl;

import com.pridania.app.dcontrol.enums.DealType;

/**
 * Holds the deal type chosen in one child so the other children can read it back.
 */
public interface OnSetDealTypeImpl {

    void setDealType(DealType dealType);

    DealType getDealType();
}
