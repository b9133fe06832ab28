package com.pridania.app.dcontrol.enums;

/**
 * 角色
 */

public enum Role {
    /**
     * Carries no codes; RankingType switches on these constants.
     */
    PropertyConsultant, // 置业顾问
    Director,   // 客服主任
    Governor,   // 地产总监
    Executive,  // 置业顾问 & 地产经理 or 客服主任 & 客服经理

    Financial,  // 财务
}
