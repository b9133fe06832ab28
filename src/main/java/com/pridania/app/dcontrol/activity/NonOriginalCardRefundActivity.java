/*
 * Runs the shared original-card refund screen with the non-original-card refund type and registers
 * no extra listeners.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.pridania.app.dcontrol.enums.RefundType;

public class NonOriginalCardRefundActivity extends BaseOriginalCardRefundActivity {

    @Override
    protected RefundType getRefundType() {
        return RefundType.NoOriginalCardRefund;
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }
}
