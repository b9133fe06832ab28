/*
 * Fills the residence order summary card from the order detail returned by getOrderDetail after
 * the base bind. It sets house numbers, subscribe time, total price, payment method, down payment,
 * discount and loan amounts, and then passes the order to setApprovalStatus. The pay type decides
 * which loan lines are visible. Housing-fund orders also hide the down payment ratio and amount.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.PayType;

import net.izhuo.app.library.adapter.IArrayAdapter;

class ApprovalResidenceViewHolder extends BaseHouseOrderDetailViewHolder {
    @BindView(R.id.tv_house_number)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_subscribe_time)
    TextView mTvSubscribeTime;
    @BindView(R.id.tv_deal_total_price)
    TextView mTvDealTotalPrice;
    @BindView(R.id.tv_payment_method)
    TextView mTvPaymentMethod;
    @BindView(R.id.tv_down_payment_ratio)
    TextView mTvDownPaymentRatio;
    @BindView(R.id.tv_discounts_rate)
    TextView mTvDiscountsRate;
    @BindView(R.id.tv_discounts_explain)
    TextView mTvDiscountsExplain;
    @BindView(R.id.tv_down_payment_amount)
    TextView mTvDownPaymentAmount;
    @BindView(R.id.tv_commercial_loan_amount)
    TextView mTvCommercialLoanAmount;
    @BindView(R.id.tv_accumulation_fund_loan_amount)
    TextView mTvAccumulationFundLoanAmount;
    /**
     * Wraps the discount rate and its explanation, so both can be hidden together.
     */
    @BindView(R.id.layout_discounts)
    View mLayoutDiscounts;

    ApprovalResidenceViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_residence, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        PayType payType = orderDetail.getPayType();
        OrderDetail.Amount downPayments = orderDetail.getDownPayments();

        // Only visibility is decided here; both texts are still filled below for every order.
        mTvDownPaymentRatio.setVisibility(orderDetail.isHouseFund() ? View.GONE : View.VISIBLE);
        mTvDownPaymentAmount.setVisibility(orderDetail.isHouseFund() ? View.GONE : View.VISIBLE);
        // A null pay type throws NullPointerException. ThisPayment and LumpSum hide both loan
        // lines, BankMortgage shows the commercial line, HousingProvidentFundLoans shows the fund
        // line and CombinationLoan shows both.
        switch (payType) {
            case ThisPayment:
                mTvCommercialLoanAmount.setVisibility(View.GONE);
                mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                break;
            case LumpSum:
                mTvCommercialLoanAmount.setVisibility(View.GONE);
                mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                break;
            case BankMortgage:
                mTvCommercialLoanAmount.setVisibility(View.VISIBLE);
                mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getBusinessLoanAmount())));
                break;
            case HousingProvidentFundLoans:
                mTvCommercialLoanAmount.setVisibility(View.GONE);
                mTvAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getAccumulationFundLoanAmount())));
                break;
            case CombinationLoan:
                mTvCommercialLoanAmount.setVisibility(View.VISIBLE);
                mTvAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getBusinessLoanAmount())));
                mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(mOrderDetail.getAccumulationFundLoanAmount())));
                break;
        }

        mTvHouseNumber.setText(orderDetail.getHouseNumberNames());
        // Joins the old order type's name with the creation date formatted by formatYMDHM.
        mTvSubscribeTime.setText(getString(R.string.label__subscribe_time_, orderDetail.getOldOrderType().name, DateFormatCompat.formatYMDHM(orderDetail.getCreateDate())));
        mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_, FormatCompat.formatCurrency(orderDetail.getDealTotalPrice())));
        mTvPaymentMethod.setText(getString(R.string.label_payment_method_, orderDetail.getPaymentMethod()));
        mTvDownPaymentRatio.setText(getString(R.string.label_down_payment_ratio_, FormatCompat.formatPercent(orderDetail.getFirstPayRatio())));

        double couponRate = orderDetail.getCouponRate();
        mTvDiscountsRate.setText(FormatCompat.formatPercent(couponRate));
        // The exact comparison hides the discount block only for a rate of exactly 1. A rate of
        // 0.95, for example, shows it with the percent text set above.
        mLayoutDiscounts.setVisibility(couponRate == 1 ? View.GONE : View.VISIBLE);

        String couponDesc = orderDetail.getCouponDesc();
        // Null and empty descriptions both hide the line, and the text is assigned either way.
        mTvDiscountsExplain.setVisibility(TextUtils.isEmpty(couponDesc) ? View.GONE : View.VISIBLE);
        mTvDiscountsExplain.setText(couponDesc);

        // A missing down payment is shown as a formatted 0 instead of failing on the null.
        mTvDownPaymentAmount.setText(getString(R.string.label_down_payment_amount_, FormatCompat.formatCurrency(downPayments == null ? 0 : downPayments.getAmount())));
        // Set after the switch for every pay type, so these lines end up with texts from
        // orderDetail whichever branch ran, even when hidden.
        mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(orderDetail.getBusinessLoanAmount())));
        mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(orderDetail.getAccumulationFundLoanAmount())));
        // Runs after all fields are filled and uses the same order detail read at the start of the
        // bind.
        setApprovalStatus(orderDetail);
    }
}
