/*
 * Reuses the order-detail behavior for the refund screen and turns a contract type into the label
 * of its refund-apply button.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.RefundActivity;
import com.pridania.app.dcontrol.enums.ContractType;

import net.izhuo.app.library.helper.IAppHelper;

public class RefundPresenter extends OrderDetailPresenter {

    public RefundPresenter(@NonNull RefundActivity activity) {
        super(activity);
    }

    /**
     * Uses the contract type of the current order info.
     */
    public String getOperationText(){
        return getOperationText(getOrderInfo().contractType);
    }

    /**
     * Only Identify, Subscribe and Signed have a label; any other contract type yields null, so
     * callers must handle a missing text.
     */
    public static String getOperationText(ContractType contractType) {
        switch (contractType){
            case Identify:
                return IAppHelper.getString(R.string.btn_apply_refund_identify);
            case Subscribe:
                return IAppHelper.getString(R.string.btn_apply_refund_subscribe);
            case Signed:
                return IAppHelper.getString(R.string.btn_apply_refund_signed);
        }
        return null;
    }
}
