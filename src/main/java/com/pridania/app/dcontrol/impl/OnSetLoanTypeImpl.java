package com.pridania.app.dcontrol.impl;

import com.pridania.app.dcontrol.enums.HousesType;

/**
 * Holds the house type chosen in one loan list so the other lists can read it back.
 */
public interface OnSetLoanTypeImpl {

    void setHouseType(HousesType type);

    HousesType getHouseType();
}
