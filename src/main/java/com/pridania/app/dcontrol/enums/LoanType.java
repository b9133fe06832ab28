package com.pridania.app.dcontrol.enums;

//贷款类型
public enum LoanType {
    /**
     * Carries no code or label; the constant alone picks single or combined loan.
     */
    NormalLoan,//个人贷款
    GroupLoan,//组合贷款
}
