/*
 * Base for house order detail rows: on bind it shows the house type name, and it offers helpers
 * that fill a container with amount rows and show the approval icon and text. The order info it
 * reads comes from OrderDetailViewHolder, which is set by that class's create factory. Holders
 * must therefore come from create before they are bound, or getOrderInfo returns null. The
 * annotated views are filled by the matching ViewBinding class.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.OrderType;

import java.util.List;

class BaseHouseOrderDetailViewHolder extends OrderDetailViewHolder {
    @BindView(R.id.iv_approval_status)
    AppCompatImageView mIvApprovalStatus;
    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;
    @BindView(R.id.label)
    TextView mTvHouseTypeName;

    BaseHouseOrderDetailViewHolder(int layoutID, @NonNull ViewGroup parent) {
        super(layoutID, parent);
    }

    @Override
    public void onBindDatas(int position) {
        super.onBindDatas(position);
        // Needs mOrderInfo and its housesType to be non-null, which holds only for holders built
        // through OrderDetailViewHolder.create.
        mTvHouseTypeName.setText(getOrderInfo().housesType.getName());
    }

    /**
     * Rebuilds the container with one inflated row per amount, showing only the name-and-currency
     * line. The payee line and payment-record button are filled in, then both are hidden at the
     * end of each row.
     */
    final void addAmounts(ViewGroup layout, int position, List<OrderDetail.RefundAmount> amountList) {
        layout.removeAllViews();
        Stream.of(amountList).forEach(amount -> {
            // The row is added to the container explicitly on the next line.
            final View itemView = inflate(R.layout.layout_order_detail_amount, layout);
            layout.addView(itemView);
            final TextView tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            final TextView tvAmountPayee = (TextView) itemView.findViewById(R.id.tv_amount_payee);
            tvAmount.setText(getString(R.string.label__amount_, amount.getName(), FormatCompat.formatCurrency(amount.getAmount())));
            tvAmountPayee.setText(getString(R.string.label__amount_payee, amount.getName(), amount.getRefundParty()));
            final View btnPaymentRecord = itemView.findViewById(R.id.btn_payment_record);
            // indexOf returns the first equal element, so only the row at index 0, or any later
            // row whose amount equals it, gets a visible button.
            btnPaymentRecord.setVisibility(amountList.indexOf(amount) == 0 ? View.VISIBLE : View.GONE);
            // The click opens the payment record for the adapter position passed in, not for the
            // tapped amount.
            btnPaymentRecord.setOnClickListener(v -> OrderCompat.seePaymentRecord(getContext(), position));
            tvAmountPayee.setVisibility(View.GONE);
            btnPaymentRecord.setVisibility(View.GONE);
        });
    }

    /**
     * Same rows as addAmounts, but the payee line stays visible and only the first row shows the
     * payment-record button. For example, three amounts give a button on row 0 and none on rows 1
     * and 2.
     */
    final void addAmountsPayee(ViewGroup layout, int position, List<OrderDetail.RefundAmount> amountList) {
        layout.removeAllViews();
        Stream.of(amountList).forEach(amount -> {
            final View itemView = inflate(R.layout.layout_order_detail_amount, layout);
            layout.addView(itemView);
            final TextView tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            final TextView tvAmountPayee = (TextView) itemView.findViewById(R.id.tv_amount_payee);
            tvAmount.setText(getString(R.string.label__amount_, amount.getName(), FormatCompat.formatCurrency(amount.getAmount())));
            tvAmountPayee.setText(getString(R.string.label__amount_payee, amount.getName(), amount.getRefundParty()));
            final View btnPaymentRecord = itemView.findViewById(R.id.btn_payment_record);
            btnPaymentRecord.setVisibility(amountList.indexOf(amount) == 0 ? View.VISIBLE : View.GONE);
            btnPaymentRecord.setOnClickListener(v -> OrderCompat.seePaymentRecord(getContext(), position));
        });
    }

    /**
     * The icon is the adopt image only for Adopt and the reject image otherwise. It is hidden
     * while the status is still Approval, so in practice the reject image appears for any other
     * status.
     */
    final void setApprovalStatus(OrderDetail orderDetail) {
        final ApprovalStatus approvalStatus = orderDetail.getStatus();
        final OrderType orderType = getOrderInfo().orderType;
        mIvApprovalStatus.setImageResource(approvalStatus == ApprovalStatus.Adopt ? R.drawable.ic_approval_adopt : R.drawable.ic_approval_reject);
        mIvApprovalStatus.setVisibility(approvalStatus == ApprovalStatus.Approval ? View.GONE : View.VISIBLE);
        if (orderType == OrderType.ApprovalOrder) { // 若不是审批单，则不显示审批人状态
            mTvApprovalStatus.setTextColor(approvalStatus.color);
            // A status other than these three leaves the text as it was from an earlier bind.
            switch (approvalStatus) {
                case Approval:
                    mTvApprovalStatus.setText(getString(R.string.label_somebody_approvaling, orderDetail.getAuditStaffName()));
                    break;
                case Adopt:
                case Reject:
                    mTvApprovalStatus.setText(null);
                    break;
            }
        } else {
            mTvApprovalStatus.setText(null);
        }
    }
}
