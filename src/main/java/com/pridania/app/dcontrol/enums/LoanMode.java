package com.pridania.app.dcontrol.enums;

//贷款模式
public enum LoanMode {
    /**
     * Carries no code or label; only the constant and its ordinal exist.
     */
    AccumulationFund,//公积金
    CommercialLoan,//商业贷款
}
