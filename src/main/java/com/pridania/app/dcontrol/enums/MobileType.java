package com.pridania.app.dcontrol.enums;

/**
 * 电话信息类型
 */

public enum MobileType {
    /**
     * Carries no codes; the declared order fixes the ordinals.
     */
    Reception,      // 接待
    Undefined,      // 未定义 默认
    A, B,
    Share,
    ReplaceReception, Other,
}
