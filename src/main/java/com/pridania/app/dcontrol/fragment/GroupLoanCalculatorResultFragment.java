/*
 * Shows the result of a combined (group) loan calculation as a header list of labelled figures and
 * a list of repayment details. newInstance supplies the loan parameters and interest type,
 * initDatas first renders placeholder headers from an empty GroupLoan, and then requests the real
 * result, which arrives through call. The top total and unit prices always come from the request
 * parameters, not from the response.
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
import com.pridania.app.dcontrol.entity.GroupLoan;
import com.pridania.app.dcontrol.entity.LoanResultHeader;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.InterestType;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class GroupLoanCalculatorResultFragment extends BaseTabFragment implements Action1<GroupLoan> {
    @BindView(R.id.rv_header)
    RecyclerView mRvHeader;
    @BindView(R.id.rv_interest)
    RecyclerView mRvInterest;

    private LoanResultHeaderAdapter mHeaderAdapter;
    private CalculatorResultAdapter mResultAdapter;
    private InterestType mInterestType;
    private LoanParams mLoanParams;

    /**
     * Both values are kept in the arguments as well, for a recreated fragment. call() reads
     * mLoanParams without a null check, so it must be set before initDatas runs.
     */
    public static GroupLoanCalculatorResultFragment newInstance(LoanParams loanParams, InterestType interestType) {
        GroupLoanCalculatorResultFragment fragment = new GroupLoanCalculatorResultFragment();
        fragment.mInterestType = interestType;
        fragment.mLoanParams = loanParams;
        Bundle args = new Bundle();
        args.putParcelable("loanParams", loanParams);
        args.putSerializable("interestType", interestType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null field means the fragment was recreated by the system without newInstance, so both
        // values are read back from the arguments.
        if (mLoanParams == null && getArguments() != null) {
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
        // Called with null before the request so the header shows every label, using an empty
        // GroupLoan and the parameter prices, while the result loads.
        call(null);
        // The fragment itself is passed as the Action1 that receives the response, so call runs
        // again with real data.
        HttpMethods.getGroupLoan(this, mLoanParams, mInterestType, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_group_loan_calculator_result;
    }

    @Override
    public void call(@Nullable GroupLoan groupLoan) {
        // A null result clears the detail list rather than leaving earlier rows.
        mResultAdapter.set(groupLoan != null ? groupLoan.getDetails() : Collections.emptyList());
        if (groupLoan == null) {
            groupLoan = new GroupLoan();
        }

        // These two prices are overwritten from the parameters even when the response carries its
        // own values.
        groupLoan.setTopTotalPrice(mLoanParams.getTopTotalPrice());
        groupLoan.setTopUnitPrice(mLoanParams.getTopUnitPrice());
        List<LoanResultHeader> headers = new ArrayList<>();
        // House number, area and unit price appear only when EstateHelper.isDefinition() is false,
        // and area and unit price are also left out for parking; that gives 12, 13 or 15 rows.
        if (!EstateHelper.isDefinition()) {
            headers.add(new LoanResultHeader(R.string.label_house_number, groupLoan.getHouseNumber()));
            if (mLoanParams.getHousesType() != HousesType.Parking) {
                headers.add(new LoanResultHeader(R.string.label_acreage, FormatCompat.formatAcreage(groupLoan.getArea())));
                headers.add(new LoanResultHeader(R.string.label_table_unit_price, FormatCompat.formatTenThousandYuan(groupLoan.getTopUnitPrice())));
            }
        }
        headers.add(new LoanResultHeader(R.string.label_houses_total_price, FormatCompat.formatTenThousandYuan(groupLoan.getTopTotalPrice())));
        headers.add(new LoanResultHeader(R.string.label_loan_ratio, FormatCompat.formatPercent(groupLoan.getLoanRatio())));
        headers.add(new LoanResultHeader(R.string.label_loan_total_price, FormatCompat.formatTenThousandYuan(groupLoan.getLoanTotalAmount())));
        headers.add(new LoanResultHeader(R.string.label_payment_interest, FormatCompat.formatTenThousandYuan(groupLoan.getPayInterest())));
        // The rate is divided by 100 before formatting, while the loan ratio is passed undivided;
        // a rate of 3.25 becomes 0.0325.
        headers.add(new LoanResultHeader(R.string.label_accumulation_fund_interest_rate, FormatCompat.formatPercent(groupLoan.getAccumulationFundProfit() / 100d)));
        headers.add(new LoanResultHeader(R.string.label_accumulation_fund_loan, FormatCompat.formatTenThousandYuan(groupLoan.getAccumulationFundLoanTotalAmount())));
        headers.add(new LoanResultHeader(R.string.label_accumulation_fund_loan_year, FormatCompat.formatYear(groupLoan.getAccumulationFundLoanTerm())));

        headers.add(new LoanResultHeader(R.string.label_commercial_loan_interest_rate, FormatCompat.formatPercent(groupLoan.getBusinessProfit() / 100d)));
        headers.add(new LoanResultHeader(R.string.label_commercial_loan, FormatCompat.formatTenThousandYuan(groupLoan.getBusinessTotalAmount())));
        headers.add(new LoanResultHeader(R.string.label_commercial_loan_year, FormatCompat.formatYear(groupLoan.getBusinessLoanTerm())));

        headers.add(new LoanResultHeader(R.string.label_repayment_total, FormatCompat.formatTenThousandYuan(groupLoan.getRepaymentTotalAmount())));
        // The first-month repayment is the only figure formatted in plain yuan; the other amounts
        // use ten-thousand-yuan units.
        headers.add(new LoanResultHeader(R.string.label_first_month_repayment, FormatCompat.formatYuan(groupLoan.getFirstMonthRepayment())));
        mHeaderAdapter.set(headers);
    }
}
