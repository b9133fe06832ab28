package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

/**
 * Binds the header and interest lists of the loan result screen. The unbind method may run only
 * once.
 */
public class NormalLoanCalculatorResultFragment_ViewBinding implements Unbinder {
    private NormalLoanCalculatorResultFragment target;

    @UiThread
    public NormalLoanCalculatorResultFragment_ViewBinding(NormalLoanCalculatorResultFragment target, View source) {
        this.target = target;

        target.mRvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'mRvHeader'", RecyclerView.class);
        target.mRvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mRvInterest'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalLoanCalculatorResultFragment target = this.target;
        // A second unbind throws. target is nulled before the fields, so a repeated call never
        // reaches them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHeader = null;
        target.mRvInterest = null;
    }
}
