/*
 * Maps each SystemNotify item to an integer view type based on its message type, and lets
 * SystemNotifyViewHolder.create build a row for that type. getItemViewType and onCreateViewHolder
 * work as a pair: the RecyclerView asks for a position's type, then hands that same number to
 * onCreateViewHolder as viewType.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.SystemNotifyViewHolder;
import com.pridania.app.dcontrol.entity.SystemNotify;

public class SystemNotifyAdapter extends ArrayAdapter<SystemNotify, SystemNotifyViewHolder> {

    /**
     * These codes are what getItemViewType returns and what onCreateViewHolder forwards as
     * viewType.
     */
    public static final int TYPE_EXCEPTION_DEAL = 0x00;              // 异常上报
    public static final int TYPE_NOT_VISIT_SHARE = 0x01;
    public static final int TYPE_B_CUSTOM_DEAL = 0x02;
    public static final int TYPE_PROPERTY_CONSULTANT_REPLACE = 0x03; // 置业顾问置换
    public static final int TYPE_MODIFY_SYSTEM_SETTING = 0x04;       // 修改了系统设置
    public static final int TYPE_CUSTOM_INVALID = 0x05;              // 跟进客户失效
    public static final int TYPE_STAFF_QUIT = 0x06;                  // 员工离职
    public static final int TYPE_FINANCE_NOTIFY = 0x07;              // 财务通知
    public static final int TYPE_CUSTOM_DATA_PERFECT = 0x08;         // 完善客户数据消息

    @Override
    public int getItemViewType(int position) {
        SystemNotify item = getItem(position);
        // getMsgType must not return null here, because a switch on a null enum value throws
        // NullPointerException.
        switch (item.getMsgType()) {
            case ExceptionDeal:
                return TYPE_EXCEPTION_DEAL;
            case ConsultantReplace:
                return TYPE_PROPERTY_CONSULTANT_REPLACE;
            case ModifySystemSetting:
                return TYPE_MODIFY_SYSTEM_SETTING;
            case CustomInvalid:
                return TYPE_CUSTOM_INVALID;
            case StaffQuit:
                return TYPE_STAFF_QUIT;
            case FinanceNotify:
                return TYPE_FINANCE_NOTIFY;
            case PerfectCustomData:
                return TYPE_CUSTOM_DATA_PERFECT;
        }
        // Any message type without a case above falls back to the exception layout: such an item
        // gets view type 0x00, the same as ExceptionDeal.
        return TYPE_EXCEPTION_DEAL;
    }

    @Override
    @NonNull
    public SystemNotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SystemNotifyViewHolder.create(parent, viewType);
    }
}
