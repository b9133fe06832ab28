/*
 * Fills one approval row with an order's payment figures. On each bind it reads the OrderDetail
 * held by the base holder and formats its amounts as currency into string templates, and it wires
 * the payment-record button to that order's id. The house-fund flag picks which paid and unpaid
 * labels are used, and the optional group and source amounts decide whether their two rows are
 * shown.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 审批应付款
 */
class ApprovalFundPaymentViewHolder extends OrderDetailViewHolder {
    @BindView(R.id.tv_payable_house_fund)
    TextView mTvPayableHouseFund;
    @BindView(R.id.tv_paid)
    TextView mTvPaid;
    @BindView(R.id.tv_not_paid)
    TextView mTvNotPaid;
    @BindView(R.id.tv_group_purchase_fee)
    TextView mTvGroupPurchaseFee;
    @BindView(R.id.tv_identify_amount)
    TextView mTvIdentifyAmount;
    @BindView(R.id.btn_payment_record)
    Button mBtnPaymentRecord;

    ApprovalFundPaymentViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_fund_payment, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        // The base bind runs first so that getOrderDetail returns the order for this position
        // before any view is filled.
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        OrderDetail.Amount group = orderDetail.getGroup();
        OrderDetail.Amount from = orderDetail.getFrom();
        mTvPayableHouseFund.setText(getString(R.string.label_payable_house_fund_, FormatCompat.formatCurrency(orderDetail.getDealTotalPrice())));
        mTvPaid.setText(getString(orderDetail.isHouseFund() ? R.string.label_paid_house_fund_ : R.string.label_paid_payment_down_, FormatCompat.formatCurrency(orderDetail.getPayAmount())));
        mTvNotPaid.setText(getString(orderDetail.isHouseFund() ? R.string.label_not_paid_house_fund_ : R.string.label_not_paid_payment_down_, FormatCompat.formatCurrency(orderDetail.getUnpaidAmount())));
        // A missing group amount is formatted as 0, but the row is hidden further down, so that
        // zero never shows.
        mTvGroupPurchaseFee.setText(getString(R.string.label_electricity_supplier_group_purchase_fee_, FormatCompat.formatCurrency(group == null ? 0 : group.getAmount())));
        mTvIdentifyAmount.setText(getString(R.string.label_identify_amount_, FormatCompat.formatCurrency(from == null ? 0 : from.getAmount())));
        // The listener is replaced on every bind, so a reused row always opens the payment record
        // of the order it currently shows.
        mBtnPaymentRecord.setOnClickListener(view -> OrderCompat.seePaymentRecord(getContext(), orderDetail.getId()));

        // Visibility is set both ways on every bind because the holder may be reused for an order
        // that has different optional amounts.
        mTvGroupPurchaseFee.setVisibility(group == null ? View.GONE : View.VISIBLE);
        mTvIdentifyAmount.setVisibility(from == null ? View.GONE : View.VISIBLE);
    }
}
