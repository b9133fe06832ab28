/*
 * Binds the fragment's six ItemButton fields from the source view after the base binding runs. It
 * sets a debouncing click listener on four of those buttons and on the house-number view, and each
 * listener forwards to target.onViewClicked. The clicked views are kept in fields so that unbind
 * can detach their listeners. unbind also nulls the fragment's fields and then calls the base
 * unbind. A second unbind call throws.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class GroupLoanFragment_ViewBinding extends BaseLoanFragment_ViewBinding {
    /**
     * Stays set until unbind; null afterwards marks the bindings as cleared.
     */
    private GroupLoanFragment target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View view2131296606;

    private View view2131296565;

    private View view2131296562;

    private View view2131296582;

    private View view2131296581;

    @UiThread
    public GroupLoanFragment_ViewBinding(final GroupLoanFragment target, View source) {
        // The base binding runs first, so the inherited BaseLoanFragment views are bound before
        // these.
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field in the error ButterKnife raises if the view is
        // missing or of the wrong type.
        target.mIbAccumulationFundLoan = Utils.findRequiredViewAsType(source, R.id.ib_accumulation_fund_loan, "field 'mIbAccumulationFundLoan'", ItemButton.class);
        view = Utils.findRequiredView(source, R.id.ib_accumulation_fund_loan_year, "field 'mIbAccumulationFundLoanYear' and method 'onViewClicked'");
        target.mIbAccumulationFundLoanYear = Utils.castView(view, R.id.ib_accumulation_fund_loan_year, "field 'mIbAccumulationFundLoanYear'", ItemButton.class);
        view2131296565 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_accumulation_fund_interest_rate, "field 'mIbAccumulationFundInterestRate' and method 'onViewClicked'");
        target.mIbAccumulationFundInterestRate = Utils.castView(view, R.id.ib_accumulation_fund_interest_rate, "field 'mIbAccumulationFundInterestRate'", ItemButton.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIbCommercialLoan = Utils.findRequiredViewAsType(source, R.id.ib_commercial_loan, "field 'mIbCommercialLoan'", ItemButton.class);
        view = Utils.findRequiredView(source, R.id.ib_commercial_loan_year, "field 'mIbCommercialLoanYear' and method 'onViewClicked'");
        target.mIbCommercialLoanYear = Utils.castView(view, R.id.ib_commercial_loan_year, "field 'mIbCommercialLoanYear'", ItemButton.class);
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_commercial_loan_interest_rate, "field 'mIbCommercialLoanInterestRate' and method 'onViewClicked'");
        target.mIbCommercialLoanInterestRate = Utils.castView(view, R.id.ib_commercial_loan_interest_rate, "field 'mIbCommercialLoanInterestRate'", ItemButton.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The house-number view has no fragment field and is held only for listener removal.
        view = Utils.findRequiredView(source, R.id.ib_house_number, "method 'onViewClicked'");
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupLoanFragment target = this.target;
        // Reading target into a local and nulling the field first makes any later unbind call hit
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbAccumulationFundLoan = null;
        target.mIbAccumulationFundLoanYear = null;
        target.mIbAccumulationFundInterestRate = null;
        target.mIbCommercialLoan = null;
        target.mIbCommercialLoanYear = null;
        target.mIbCommercialLoanInterestRate = null;

        // Clearing the listeners keeps the views from holding the fragment through the forwarding
        // callbacks.
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;

        // The base unbind runs last, after this class's views are released.
        super.unbind();
    }
}
