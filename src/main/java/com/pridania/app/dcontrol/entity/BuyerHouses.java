package com.pridania.app.dcontrol.entity;

/**
 * Houses a buyer holds, as the buyer-houses list returns them (no field is read by the app).
 */
public class BuyerHouses {
}
