/*
 * Extends the base loan binding with the loan year and interest rate rows of NormalLoanFragment.
 * It routes clicks on those rows, and on the house number row, to onViewClicked. The three clicked
 * views are kept so unbind can detach their listeners, clear the fields and then hand over to the
 * base unbind.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class NormalLoanFragment_ViewBinding extends BaseLoanFragment_ViewBinding {
    private NormalLoanFragment target;

    private View viewHouseNumber;
    private View viewLoanYear;
    private View viewLoanInterestRate;

    @UiThread
    public NormalLoanFragment_ViewBinding(final NormalLoanFragment target, View source) {
        // The base binding runs first, so fields declared in the base fragment are bound before
        // this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_loan_year, "field 'mIbLoanYear' and method 'onViewClicked'");
        target.mIbLoanYear = Utils.castView(view, R.id.ib_loan_year, "field 'mIbLoanYear'", ItemButton.class);
        viewLoanYear = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_loan_interest_rate, "field 'mIbLoanInterestRate' and method 'onViewClicked'");
        target.mIbLoanInterestRate = Utils.castView(view, R.id.ib_loan_interest_rate, "field 'mIbLoanInterestRate'", ItemButton.class);
        viewLoanInterestRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The house number row is only wired for clicks; no field of the fragment is assigned for
        // it here.
        view = Utils.findRequiredView(source, R.id.ib_house_number, "method 'onViewClicked'");
        viewHouseNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NormalLoanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbLoanYear = null;
        target.mIbLoanInterestRate = null;

        // Detaching the listeners releases the anonymous classes that hold a reference to the
        // fragment.
        viewLoanYear.setOnClickListener(null);
        viewLoanYear = null;
        viewLoanInterestRate.setOnClickListener(null);
        viewLoanInterestRate = null;
        viewHouseNumber.setOnClickListener(null);
        viewHouseNumber = null;

        // The base unbind runs last, after this class has cleared its own references.
        super.unbind();
    }
}
