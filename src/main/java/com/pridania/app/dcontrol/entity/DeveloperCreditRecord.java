package com.pridania.app.dcontrol.entity;

/**
 * A developer's credit record (no field is read by the app).
 */
public class DeveloperCreditRecord {
}
