/*
 * Message types keyed by an integer value. A static SparseArray, built when the enum loads, maps
 * each value back to its constant for getMsgType.
 */
package com.pridania.app.dcontrol.enums;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

/**
 * 消息类型
 */

public enum MsgType {
    Reception(1),// 开启记录
    Approval(2), // 审批
    OnekeyShare(12),//一键转发
    FinanceTake(301),       // 收款
    FinanceRefund(302),     // 退款
    ExceptionDeal(403),     // 异常处理
    ConsultantReplace(404), // 顾问接替
    StaffQuit(405),         // 员工离职
    ModifySystemSetting(401),// 修改系统设置
    CustomInvalid(402),     // 客户无效
    FinanceNotify(406),     // 财务提醒
    PerfectCustomData(407),     // 完善客户资料
    NewCustomerReceiver(9),    //有新客户给你记一笔
    Bye(10),                   //记录结束
    Help(11);                    //顾问接待帮助

    public final int value;

    MsgType(int value) {
        this.value = value;
    }

    /**
     * Filled in the static block below; the constants already exist by then, because enum
     * constants are initialised before the static members declared after them.
     */
    private static final SparseArray<MsgType> MSG_TYPE_SPARSE_ARRAY = new SparseArray<>();

    static {
        Stream.of(values()).forEach(new Consumer<MsgType>() {
            @Override
            public void accept(MsgType msgType) {
                MSG_TYPE_SPARSE_ARRAY.put(msgType.value, msgType);
            }
        });
    }

    @Nullable
    public static MsgType getMsgType(int value) {
        // Unknown values return null; for example, 301 gives FinanceTake but 303 gives null.
        return MSG_TYPE_SPARSE_ARRAY.get(value);
    }
}
