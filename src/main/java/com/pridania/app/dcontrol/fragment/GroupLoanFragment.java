/*
 * Collects the inputs for a combined loan made of an accumulation-fund part and a commercial part,
 * each with its own amount, term and rate, and stores them in the shared loanParams. When the base
 * class reports a new total, onLoanTotalAmountChanged clears both amounts, re-caps the amount
 * fields and attaches two mirror watchers. From then on, typing in one amount field stores it
 * times ten thousand and writes the rest of the total into the other field. Rates come from a
 * chooser dialog, or are typed directly when EstateHelper.isDefinition() holds. onConfirmClicked
 * passes valid loanParams on to CalculatorResultActivity.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CalculatorResultActivity;
import com.pridania.app.dcontrol.activity.SelectHousesActivity;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.enums.LoanType;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.util.ValueInputFilter;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.text.DecimalFormat;

/**
 * 组合贷。
 */
public class GroupLoanFragment extends BaseLoanFragment {
    /**
     * Amount fields show values in units of ten thousand: typed text is multiplied by this before
     * storing and divided by it before display, so typing 50 stores 500000.
     */
    private static final double TEN_THOUSAND = 10000;
    @BindView(R.id.ib_accumulation_fund_loan)
    ItemButton mIbAccumulationFundLoan;
    @BindView(R.id.ib_accumulation_fund_loan_year)
    ItemButton mIbAccumulationFundLoanYear;
    @BindView(R.id.ib_accumulation_fund_interest_rate)
    ItemButton mIbAccumulationFundInterestRate;
    @BindView(R.id.ib_commercial_loan)
    ItemButton mIbCommercialLoan;
    @BindView(R.id.ib_commercial_loan_year)
    ItemButton mIbCommercialLoanYear;
    @BindView(R.id.ib_commercial_loan_interest_rate)
    ItemButton mIbCommercialLoanInterestRate;
    private TextWatcher mAccumulationFundWatcher;
    private TextWatcher mCommercialWatcher;

    public static GroupLoanFragment newInstance() {
        return new GroupLoanFragment();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_group_loan;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Starting bounds before any total is known; onLoanTotalAmountChanged replaces both
        // filters once a total arrives.
        mIbAccumulationFundLoan.setFilters(new InputFilter[]{new ValueInputFilter(0D, 120D)});
        mIbCommercialLoan.setFilters(new InputFilter[]{new ValueInputFilter(0D, 0D)});
        // In definition mode replaceEditableRate swaps each rate button for an editable one, so
        // the field must take the returned view; the hint then asks for input instead of a choice,
        // and drawable 0 drops the arrow.
        final boolean definition = EstateHelper.isDefinition();
        if (definition) {
            mIbAccumulationFundInterestRate = replaceEditableRate(mIbAccumulationFundInterestRate);
            mIbCommercialLoanInterestRate = replaceEditableRate(mIbCommercialLoanInterestRate);
        }
        mIbAccumulationFundInterestRate.setValueDrawable(definition ? 0 : R.drawable.ic_arrows_right);
        mIbAccumulationFundInterestRate.setHint(definition ? R.string.hint_please_input : R.string.hint_please_choose);
        mIbCommercialLoanInterestRate.setValueDrawable(definition ? 0 : R.drawable.ic_arrows_right);
        mIbCommercialLoanInterestRate.setHint(definition ? R.string.hint_please_input : R.string.hint_please_choose);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // The two amount watchers mirror each other: with a total of 1,000,000, typing 30 here
        // stores 300000 and sets the commercial field to (1,000,000 - 300,000) / 10000 = 70.
        mAccumulationFundWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                final double value = Utils.valueOf(s, 0D) * TEN_THOUSAND;
                // Setting the other field fires its watcher, which writes back into this field;
                // this equality check ends that loop once the value already matches the stored
                // amount.
                if (value == loanParams.getAccumulationFundLoanTotalAmount()) return;
                loanParams.setAccumulationFundLoanTotalAmount(value);
                final double commercialValue = (loanParams.getLoanTotalAmount() - value) / TEN_THOUSAND;
                // The default-locale number format may add grouping separators and limits the
                // fraction digits shown.
                final String valueString = DecimalFormat.getInstance().format(commercialValue);
                mIbCommercialLoan.setValueText(valueString);
                // Keeps the cursor after the replaced text.
                mIbCommercialLoan.setSelectionToEnd();
            }
        };
        mCommercialWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                final double value = Utils.valueOf(s, 0D) * TEN_THOUSAND;
                if (value == loanParams.getBusinessTotalAmount()) return;
                loanParams.setBusinessTotalAmount(value);
                final double accumulationFundValue = (loanParams.getLoanTotalAmount() - value) / TEN_THOUSAND;
                final String valueString = DecimalFormat.getInstance().format(accumulationFundValue);
                mIbAccumulationFundLoan.setValueText(valueString);
                mIbAccumulationFundLoan.setSelectionToEnd();
            }
        };
        // Rate watchers only act in definition mode; otherwise the chooser sets the text and the
        // watcher returns early. Text that gives no number falls back to 0.
        mIbAccumulationFundInterestRate.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!EstateHelper.isDefinition()) return;
                final double rate = Utils.valueOf(s, 0D);
                setAccumulationFundProfit(rate);
            }
        });
        mIbCommercialLoanInterestRate.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!EstateHelper.isDefinition()) return;
                final double rate = Utils.valueOf(s, 0D);
                setBusinessProfit(rate);
            }
        });
    }

    /**
     * Term and rate buttons open the base-class choosers with a callback that writes the choice
     * back into the clicked button; the house-number button opens SelectHousesActivity with
     * loanMethod 2 and request code 17.
     */
    @OnClick({R.id.ib_house_number, R.id.ib_commercial_loan_year, R.id.ib_accumulation_fund_loan_year, R.id.ib_commercial_loan_interest_rate, R.id.ib_accumulation_fund_interest_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_accumulation_fund_loan_year:
                chooseLoanYear(LoanMode.AccumulationFund, (dialog, item, position) -> mIbAccumulationFundLoanYear.setValueText(item));
                break;
            case R.id.ib_accumulation_fund_interest_rate:
                chooseLoanInterestRate(LoanMode.AccumulationFund, (dialog, item, rate, rateString) -> mIbAccumulationFundInterestRate.setValueText(rateString));
                break;
            case R.id.ib_commercial_loan_interest_rate:
                chooseLoanInterestRate(LoanMode.CommercialLoan, (dialog, item, rate, rateString) -> mIbCommercialLoanInterestRate.setValueText(rateString));
                break;
            case R.id.ib_commercial_loan_year:
                chooseLoanYear(LoanMode.CommercialLoan, (dialog, item, position) -> mIbCommercialLoanYear.setValueText(item));
                break;
            case R.id.ib_house_number:
                final Bundle bundle = new Bundle();
                bundle.putInt("loanMethod", 2);
                startActivityForResult(SelectHousesActivity.class, bundle, 17);
                break;
        }
    }

    @Override
    public void onConfirmClicked(LoanParams loanParams) {
        // Nothing happens when the params fail the group-loan check.
        if (!loanParams.isValid(LoanType.GroupLoan, null)) return;
        final Bundle bundle = new Bundle();
        bundle.putSerializable("loanType", LoanType.GroupLoan);
        bundle.putParcelable("loanParams", loanParams);
        startActivity(CalculatorResultActivity.class, bundle);
    }

    @Override
    protected boolean onLoanTotalAmountChanged(final double value) {
        loanParams.setAccumulationFundLoanTotalAmount(0);
        loanParams.setBusinessTotalAmount(0);
        // The watchers stay null until initListeners has created them.
        if (mAccumulationFundWatcher != null) {
            mIbAccumulationFundLoan.removeTextChangedListener(mAccumulationFundWatcher);
        }
        if (mCommercialWatcher != null) {
            mIbCommercialLoan.removeTextChangedListener(mCommercialWatcher);
        }
        mIbAccumulationFundLoan.setValueText(null);
        mIbCommercialLoan.setValueText(null);
        // 公积金最大额度限制
        final double accumulationFundMaxLimit = value > 1.2E06 ? 1.2E06 : value;
        mIbAccumulationFundLoan.setFilters(new InputFilter[]{new ValueInputFilter(0D, accumulationFundMaxLimit / TEN_THOUSAND)});
        mIbCommercialLoan.setFilters(new InputFilter[]{new ValueInputFilter(0D, value / TEN_THOUSAND)});
        mIbAccumulationFundLoan.addTextChangedListener(mAccumulationFundWatcher);
        mIbCommercialLoan.addTextChangedListener(mCommercialWatcher);
        // The base class's result is returned unchanged.
        return super.onLoanTotalAmountChanged(value);
    }
}
