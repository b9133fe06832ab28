/*
 * Loan settlement states, settled or still outstanding, with labels fetched from string resources
 * on each getName call.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum LoanAccountType {

    already,//已结清
    stillLoan,//未结清
    ;

    public String getName() {
        switch (this) {
            case already:
                return IAppHelper.getString(R.string.label_loandone);
            case stillLoan:
                return IAppHelper.getString(R.string.label_unloan);
        }
        return null;
    }
}
