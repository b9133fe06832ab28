package com.pridania.app.dcontrol.entity;

/**
 * The customers view of an executive as its list returns it (no field is read by the app).
 */
public class ExecutiveCustom {
}
