/*
 * Whether a notification has been handled: not done or done.
 */
package com.pridania.app.dcontrol.enums;

/**
 * 消息状态
 */

public enum NotifyStatus {
    NotDone, Done
}
