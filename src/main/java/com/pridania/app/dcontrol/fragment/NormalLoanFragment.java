/*
 * Collects input for a single-mode loan and opens the result screen. The loan mode is fixed at
 * creation and steers every step: the rate and year pickers, the accumulation fund loan cap, which
 * rate setter receives typed rates, and which total field is filled on confirm. In definition mode
 * the rate row is swapped for an editable control, and the text watcher feeds what is typed there
 * into the mode's rate setter.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CalculatorResultActivity;
import com.pridania.app.dcontrol.activity.SelectHousesActivity;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.enums.LoanType;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.ItemButton;

/**
 * 一般贷款
 * 这个界面在商业贷款和公积金贷款中都要使用，因此需要传入LoanMode
 */
public class NormalLoanFragment extends BaseLoanFragment {

    /**
     * Held only in this field; newInstance sets it but does not write it to the arguments bundle.
     */
    private LoanMode mLoanMode;

    @BindView(R.id.ib_loan_interest_rate)
    ItemButton mIbLoanInterestRate;
    @BindView(R.id.ib_loan_year)
    ItemButton mIbLoanYear;


    public static NormalLoanFragment newInstance(LoanMode loanMode) {
        NormalLoanFragment fragment = new NormalLoanFragment();
        fragment.mLoanMode = loanMode;
        return fragment;
    }



    @Override
    public void initDatas(Bundle savedInstanceState) {
        boolean isDefinition = EstateHelper.isDefinition();
        if(isDefinition) {
            //定制配置时利率可编辑，替换为可编辑的控件
            mIbLoanInterestRate = replaceEditableRate(mIbLoanInterestRate);
        }
        // The editable rate row shows no arrow and asks for input, while the chooser version shows
        // an arrow and asks for a choice.
        mIbLoanInterestRate.setValueDrawable(isDefinition ? 0 : R.drawable.ic_arrows_right);
        mIbLoanInterestRate.setHint(isDefinition ? R.string.hint_please_input : R.string.hint_please_choose);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mIbLoanInterestRate.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typed text counts only in definition mode. There it is parsed with 0 as the
                // fallback and routed to the accumulation fund or the commercial setter, and any
                // other mode is ignored.
                if (!EstateHelper.isDefinition()) return;
                double rate = Utils.valueOf(s, 0d);
                switch (mLoanMode){
                    case AccumulationFund:
                        setAccumulationFundProfit(rate);
                        break;
                    case CommercialLoan:
                        setBusinessProfit(rate);
                        break;
                }

            }
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_normal_loan;
    }


    /**
     * Accumulation fund totals above 1,200,000 show the cap and return true without consulting the
     * base class. Commercial loans, and totals at or below the cap, go to the base check.
     */
    @Override
    protected boolean onLoanTotalAmountChanged(double loanTotalAmount) {
        //公积金最高贷款额度120万
        if(mLoanMode == LoanMode.AccumulationFund
                && loanTotalAmount > 1.2E06){
            showText(R.string.prompt_accumulation_fund_max_quota, FormatCompat.formatTenThousandYuan(1.2E06));
            return true;
        }
        return super.onLoanTotalAmountChanged(loanTotalAmount);
    }


    /**
     * 事件
     */
    @OnClick({R.id.ib_house_number, R.id.ib_loan_interest_rate, R.id.ib_loan_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_house_number:
                //选择楼盘
                Bundle bundle = new Bundle();
                // The house picker receives 2 for accumulation fund and 1 for any other mode, and
                // its result comes back under request code 17.
                bundle.putInt("loanMethod", mLoanMode == LoanMode.AccumulationFund ? 2 : 1);
                startActivityForResult(SelectHousesActivity.class, bundle, 17);
                break;
            case R.id.ib_loan_interest_rate:
                //选择利率
                chooseLoanInterestRate(mLoanMode, (dialog, rate, peopleCount, text) -> mIbLoanInterestRate.setValueText(text));
                break;
            case R.id.ib_loan_year:
                //选择贷款年限
                chooseLoanYear(mLoanMode, (dialog, text, position) -> mIbLoanYear.setValueText(text));
                break;

        }
    }

    @Override
    public void onConfirmClicked(LoanParams loanParams) {
        // Invalid parameters end the flow silently. Otherwise the total is copied into the field
        // matching the mode, so the result screen, which receives the mode as well, reads the
        // right one.
        if(!loanParams.isValid(LoanType.NormalLoan, mLoanMode)) return;
        //设置贷款总额
        double amount = loanParams.getLoanTotalAmount();
        if (mLoanMode == LoanMode.AccumulationFund) {
            loanParams.setAccumulationFundLoanTotalAmount(amount);
        } else {
            loanParams.setBusinessTotalAmount(amount);
        }
        //跳转到结果界面
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanType", LoanType.NormalLoan);
        bundle.putParcelable("loanParams", loanParams);
        bundle.putSerializable("loanMode", mLoanMode);
        startActivity(CalculatorResultActivity.class, bundle);
    }
}
