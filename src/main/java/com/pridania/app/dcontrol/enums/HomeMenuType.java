/*
 * The four home-screen modules, plus a lookup from a module code to its module.
 */
package com.pridania.app.dcontrol.enums;

import android.support.annotation.Nullable;

/**
 * 主页菜单类型
 */

public enum HomeMenuType {
    Work, // 工作
    Custom, // 客户
    Houses, // 楼盘
    Account;    // 账务

    /**
     * 通过特定值获取对应模块类型~
     *
     * @param type 特定模块值
     */
    @Nullable
    public static HomeMenuType getHomeMenuType(int type) {
        // 31 is Work, 55 Custom, 56 Houses and 57 Account; any other code returns null.
        switch (type) {
            case 31:
                return HomeMenuType.Work;
            case 55:
                return HomeMenuType.Custom;
            case 57:
                return HomeMenuType.Account;
            case 56:
                return HomeMenuType.Houses;
        }
        return null;
    }
}
