/*
 * Payment methods coded 1 to 5, with labels resolved when the enum loads; convert maps a code back
 * to its constant.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 付款方式
 */

public enum PayType {
    LumpSum(1,  IAppHelper.getString(R.string.label_lump_sum)),//全款
    BankMortgage(2, IAppHelper.getString(R.string.label_bank_mortgage)),//银行按揭
    HousingProvidentFundLoans(3, IAppHelper.getString(R.string.label_housing_provident_fund_loans)),//公积金贷款
    CombinationLoan(4,  IAppHelper.getString(R.string.label_combination_loan)),//组合贷款
    ThisPayment(5,  IAppHelper.getString(R.string.label_this_payment));//其它付款

    public final int type;
    public final String name;

    PayType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static PayType convert(int type) {
        // Matches 1 to 5 exactly; any other code, such as 0, falls through the switch to null, so
        // callers must check the result.
        switch (type) {
            case 1:
                return LumpSum;
            case 2:
                return BankMortgage;
            case 3:
                return HousingProvidentFundLoans;
            case 4:
                return CombinationLoan;
            case 5:
                return ThisPayment;
        }
        return null;
    }
}
