/*
 * Shows the result of a normal loan calculation as a header list of purchase and loan figures and
 * a list of repayment details. newInstance stores the loan mode, parameters and interest type both
 * in fields and in the arguments bundle. initViews restores them from the bundle when the fields
 * are empty. initDatas attaches the adapters, draws a placeholder and requests the loan from the
 * server with this fragment as the callback. call builds both lists from whatever NormalLoan it
 * receives.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CalculatorResultAdapter;
import com.pridania.app.dcontrol.adapter.LoanResultHeaderAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.LoanResultHeader;
import com.pridania.app.dcontrol.entity.NormalLoan;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.InterestType;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class NormalLoanCalculatorResultFragment extends BaseTabFragment implements Action1<NormalLoan> {

    private LoanMode mLoanMode;
    private InterestType mInterestType;
    private LoanParams mLoanParams;

    @BindView(R.id.rv_header)
    RecyclerView mRvHeader;
    @BindView(R.id.rv_interest)
    RecyclerView mRvInterest;

    private LoanResultHeaderAdapter mHeaderAdapter;
    private CalculatorResultAdapter mResultAdapter;

    /**
     * The fields give immediate access. The bundle copies are what survive when Android recreates
     * the fragment through its no-argument constructor, which leaves the fields unset.
     */
    public static NormalLoanCalculatorResultFragment newInstance(LoanMode loanMode, LoanParams params, InterestType interestType) {
        NormalLoanCalculatorResultFragment fragment = new NormalLoanCalculatorResultFragment();
        fragment.mInterestType = interestType;
        fragment.mLoanParams = params;
        fragment.mLoanMode = loanMode;
        Bundle args = new Bundle();
        args.putSerializable("loanMode", loanMode);
        args.putParcelable("loanParams", params);
        args.putSerializable("interestType", interestType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mLoanParams == null && getArguments() != null) {
            mLoanMode = (LoanMode) getArguments().getSerializable("loanMode");
            mLoanParams = getArguments().getParcelable("loanParams");
            mInterestType = (InterestType) getArguments().getSerializable("interestType");
        }
        mHeaderAdapter = new LoanResultHeaderAdapter();
        mResultAdapter = new CalculatorResultAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvHeader.setAdapter(mHeaderAdapter);
        mRvInterest.setAdapter(mResultAdapter);

        // Calling call with null first empties the detail list and fills the header from the
        // parameters' top prices and a blank NormalLoan, so rows appear before the request
        // answers. mLoanParams must be non-null by now, since call reads it unconditionally.
        call(null);
        HttpMethods.getNormalLoan(this, mLoanMode, mLoanParams, mInterestType, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_normal_loan_calculator_result;
    }

    @Override
    public void call(@Nullable NormalLoan bean) {
        // Details come only from the response, and a null bean gives an empty list. After that a
        // blank NormalLoan stands in so the header rows below can still be built.
        mResultAdapter.set(bean != null ? bean.getDetails() : Collections.emptyList());
        if (bean == null) bean = new NormalLoan();
        // The top total and unit prices always come from the request parameters, replacing
        // whatever the response carried.
        bean.setTopTotalPrice(mLoanParams.getTopTotalPrice());
        bean.setTopUnitPrice(mLoanParams.getTopUnitPrice());
        List<LoanResultHeader> mHeaders = new ArrayList<>();
        //购房信息
        if (!EstateHelper.isDefinition()) {
            mHeaders.add(new LoanResultHeader(R.string.label_house_number, bean.getHouseNumber()));
            // Parking purchases skip acreage and unit price, showing only the house number before
            // the total price; in definition mode even the house number is left out.
            if (mLoanParams.getHousesType() != HousesType.Parking) {
                mHeaders.add(new LoanResultHeader(R.string.label_acreage, FormatCompat.formatAcreage(bean.getArea())));
                mHeaders.add(new LoanResultHeader(R.string.label_table_unit_price, FormatCompat.formatTenThousandYuan(bean.getTopUnitPrice())));
            }
        }
        mHeaders.add(new LoanResultHeader(R.string.label_houses_total_price, FormatCompat.formatTenThousandYuan(bean.getTopTotalPrice())));
        //贷款信息
        mHeaders.add(new LoanResultHeader(R.string.label_loan_ratio, FormatCompat.formatPercent(bean.getLoanRatio())));
        mHeaders.add(new LoanResultHeader(R.string.label_loan_total_price, FormatCompat.formatTenThousandYuan(bean.getLoanTotalAmount(mLoanMode))));
        mHeaders.add(new LoanResultHeader(R.string.label_payment_interest, FormatCompat.formatTenThousandYuan(bean.getPayInterest())));
        // The rate is divided by 100 before formatting, so a value of 4.9 reaches formatPercent as
        // 0.049. The label depends on whether the mode is accumulation fund or commercial loan.
        mHeaders.add(new LoanResultHeader(mLoanMode == LoanMode.AccumulationFund ? R.string.label_accumulation_fund_interest_rate : R.string.label_commercial_loan_interest_rate, FormatCompat.formatPercent(bean.getInterestRate(mLoanMode) / 100.0)));
        mHeaders.add(new LoanResultHeader(R.string.label_repayment_total, FormatCompat.formatTenThousandYuan(bean.getRepaymentTotalAmount())));
        // Term, loan total and rate are read per loan mode, since the same NormalLoan serves both
        // modes.
        mHeaders.add(new LoanResultHeader(R.string.label_loan_year, FormatCompat.formatYear(bean.getLoanTerm(mLoanMode))));
        mHeaders.add(new LoanResultHeader(R.string.label_first_month_repayment, FormatCompat.formatYuan(bean.getFirstMonthRepayment())));
        mHeaderAdapter.set(mHeaders);
    }

}
