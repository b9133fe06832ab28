/*
 * Fills an approval row with an order's price and payment terms, its own and parent house numbers,
 * and its discount details. The pay type decides which loan rows are visible. The house-fund flag
 * hides the down-payment rows, a coupon rate of exactly 1 hides the discount block, and an empty
 * coupon description hides its note. Visibility is decided first and then every text is set, and
 * the inherited setApprovalStatus runs last.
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

/**
 * 车位审批
 */

class ApprovalParkingViewHolder extends BaseHouseOrderDetailViewHolder {
    @BindView(R.id.layout_discounts)
    View mLayoutDiscounts;
    @BindView(R.id.tv_parking)
    TextView mTvParking;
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

    ApprovalParkingViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_parking, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        PayType payType = orderDetail.getPayType();
        OrderDetail.Amount cost = orderDetail.getDownPayments();
        // Both down-payment rows are hidden for house-fund orders and shown otherwise. Visibility
        // is set both ways because the holder is reused across orders.
        mTvDownPaymentRatio.setVisibility(orderDetail.isHouseFund() ? View.GONE : View.VISIBLE);
        mTvDownPaymentAmount.setVisibility(orderDetail.isHouseFund() ? View.GONE : View.VISIBLE);
        // payType must not be null, because a switch on a null enum throws NullPointerException.
        // LumpSum and ThisPayment hide both loan rows, BankMortgage shows only the commercial row,
        // HousingProvidentFundLoans shows only the accumulation-fund row, and CombinationLoan
        // shows both. Any other pay type leaves the visibility from the previous bind.
        switch (payType) {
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
            case ThisPayment:
                mTvCommercialLoanAmount.setVisibility(View.GONE);
                mTvAccumulationFundLoanAmount.setVisibility(View.GONE);
                break;
        }
        // mTvParking gets the order's own house number names, and mTvHouseNumber gets the super
        // house number names.
        mTvParking.setText(orderDetail.getHouseNumberNames());
        mTvHouseNumber.setText(orderDetail.getSuperHouseNumberNames());
        // getOldOrderType must not be null here, because its name field is read directly and fills
        // the first slot of the template, ahead of the formatted creation time.
        mTvSubscribeTime.setText(getString(R.string.label__subscribe_time_, orderDetail.getOldOrderType().name, DateFormatCompat.formatYMDHM(orderDetail.getCreateDate())));
        mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_, FormatCompat.formatCurrency(orderDetail.getDealTotalPrice())));
        mTvPaymentMethod.setText(getString(R.string.label_payment_method_, orderDetail.getPaymentMethod()));
        mTvDownPaymentRatio.setText(getString(R.string.label_down_payment_ratio_, FormatCompat.formatPercent(orderDetail.getFirstPayRatio())));
        double couponRate = orderDetail.getCouponRate();
        mTvDiscountsRate.setText(FormatCompat.formatPercent(couponRate));
        // The block is hidden only when the rate equals exactly 1. For example, a rate of 0.95
        // keeps the block visible and shows the formatted rate.
        mLayoutDiscounts.setVisibility(couponRate == 1 ? View.GONE : View.VISIBLE);
        String couponDesc = orderDetail.getCouponDesc();
        // TextUtils.isEmpty treats null and "" the same way, so either value hides the note. The
        // text is still set, even when the note is hidden.
        mTvDiscountsExplain.setVisibility(TextUtils.isEmpty(couponDesc) ? View.GONE : View.VISIBLE);
        mTvDiscountsExplain.setText(couponDesc);
        // A missing down-payment amount is formatted as 0.
        mTvDownPaymentAmount.setText(getString(R.string.label_down_payment_amount_, FormatCompat.formatCurrency(cost == null ? 0 : cost.getAmount())));
        // These two lines run for every pay type after the switch, so both loan texts finally come
        // from orderDetail's loan amounts, including the rows that the switch hid.
        mTvCommercialLoanAmount.setText(getString(R.string.label_commercial_loan_amount_, FormatCompat.formatCurrency(orderDetail.getBusinessLoanAmount())));
        mTvAccumulationFundLoanAmount.setText(getString(R.string.label_accumulation_fund_loan_amount_, FormatCompat.formatCurrency(orderDetail.getAccumulationFundLoanAmount())));
        // The approval status is applied last through the inherited helper.
        setApprovalStatus(orderDetail);
    }
}
