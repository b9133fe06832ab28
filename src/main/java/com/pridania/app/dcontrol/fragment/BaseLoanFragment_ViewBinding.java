/*
 * Connects BaseLoanFragment's fields to the views in its root layout and routes clicks on the
 * loan-ratio row and the confirm button to onBaseViewClicked through debouncing listeners. It
 * keeps the two clicked views so that unbind can detach their listeners. unbind nulls every field,
 * and a second call throws because the target has already been cleared.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class BaseLoanFragment_ViewBinding implements Unbinder {
    private BaseLoanFragment target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View ibLoanRatioView;
    private View btnConfirmView;

    @UiThread
    public BaseLoanFragment_ViewBinding(final BaseLoanFragment target, View rootView) {
        this.target = target;

        target.mIbHouseNumber = Utils.findRequiredViewAsType(rootView, R.id.ib_house_number, "field 'mIbHouseNumber'", ItemButton.class);
        target.mIbAcreage = Utils.findRequiredViewAsType(rootView, R.id.ib_acreage, "field 'mIbAcreage'", ItemButton.class);
        target.mIbTableUnitPrice = Utils.findRequiredViewAsType(rootView, R.id.ib_table_unit_price, "field 'mIbTableUnitPrice'", ItemButton.class);
        target.mIbHousesTotalPrice = Utils.findRequiredViewAsType(rootView, R.id.ib_houses_total_price, "field 'mIbHousesTotalPrice'", ItemButton.class);
        View view;
        // A missing view makes the lookup fail, with the label naming both the field and the
        // method.
        view = Utils.findRequiredView(rootView, R.id.ib_loan_ratio, "field 'mIbLoanRatio' and method 'onBaseViewClicked'");
        target.mIbLoanRatio = Utils.castView(view, R.id.ib_loan_ratio, "field 'mIbLoanRatio'", ItemButton.class);
        ibLoanRatioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaseViewClicked(p0);
            }
        });
        target.mIbLoanTotal = Utils.findRequiredViewAsType(rootView, R.id.ib_loan_total, "field 'mIbLoanTotal'", ItemButton.class);
        view = Utils.findRequiredView(rootView, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onBaseViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaseViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first makes a repeated call fail fast instead of nulling fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaseLoanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIbHouseNumber = null;
        target.mIbAcreage = null;
        target.mIbTableUnitPrice = null;
        target.mIbHousesTotalPrice = null;
        target.mIbLoanRatio = null;
        target.mIbLoanTotal = null;
        target.mBtnConfirm = null;

        // Detaches the listeners so that they no longer reach the fragment.
        ibLoanRatioView.setOnClickListener(null);
        ibLoanRatioView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
