package com.pridania.app.dcontrol.enums;

/**
 * 客源详情界面入口
 */

public enum CustomDetailInlet {
    /**
     * Carries no code; the constant alone tells which screen opened the detail page.
     */
    CustomList, // 我的客源列表
    ReceptionList,  // 接待列表
    StaffCustom,    // 顾问客源
    ChannelCustom,  // 渠道客源
}
