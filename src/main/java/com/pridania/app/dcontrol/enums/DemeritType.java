/*
 * Two kinds of merit and demerit record: by event or by staff member.
 */
package com.pridania.app.dcontrol.enums;

/**
 * 功过类型
 */

public enum DemeritType {
    Event,
    Staff
}
