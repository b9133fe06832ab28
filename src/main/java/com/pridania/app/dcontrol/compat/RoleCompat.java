/*
 * Holds the current user role in one static field shared across the process; it starts as
 * PropertyConsultant until setRole replaces it, and isManager is true only for Executive or
 * Governor.
 */
package com.pridania.app.dcontrol.compat;

import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.enums.Role;

/**
 * 当前角色
 */
public final class RoleCompat {

    /**
     * 默认设置为经纪人
     */
    private static Role mRole = Role.PropertyConsultant;

    private RoleCompat() {
    }

    /**
     * 获取角色
     *
     * @return Role
     */
    public static Role getRole() {
        return mRole;
    }

    /**
     * 设置角色
     */
    public static void setRole(@NonNull Role role) {
        mRole = role;
    }


    /**
     * 是否是管理者角色
     *
     * @return true:管理者角色，false:非管理者角色
     */
    public static boolean isManager() {
        return mRole == Role.Executive
                || mRole == Role.Governor;
    }
}
