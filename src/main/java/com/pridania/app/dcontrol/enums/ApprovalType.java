/*
 * The three approval-centre screen types, each carrying an integer status of 0, 1 or 2.
 */
package com.pridania.app.dcontrol.enums;

/**
 * 审批中心 界面类型
 */

public enum ApprovalType {
    Unapproved(0),
    Approved(1),
    Initiated(2);

    public final int status;

    ApprovalType(int status) {
        this.status = status;
    }
}
