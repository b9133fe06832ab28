/*
 * Binds one approval order into a card. It shows the contract type, house or identify number,
 * buyer, status text in the status's color, an amount line chosen by contract type, creation time
 * and labels. The status switch and the contract-type switch run independently, and the second may
 * overwrite the house-number text set earlier.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class NewApprovalNotifyViewHolder extends SearchViewHolder {

    public NewApprovalNotifyViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_new_approval_notify, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Hides the bottom divider on the last row only. With 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        mDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);

        ApprovalOrder order = (ApprovalOrder) adapter.getItem(position);
        ApprovalStatus status = order.getStatus();
        ContractType contractType = order.getContractType();

        mTvApprovalType.setText(getString(R.string.label_approval_, contractType.name));
        mTvHouseNumber.setText(getString(R.string.label_house_number_, order.getHouseInfo()));
        mTvBuyer.setText(getString(R.string.label_buyer_, order.getCustomerName()));
        // The color comes from the status itself, so it is set for every status, including ones
        // the switch below does not list.
        mTvApprovalStatus.setTextColor(status.color);

        // A status not listed here leaves the previous text in the view, because the text is not
        // cleared first.
        switch (status) {
            case Approval:
                mTvApprovalStatus.setText(getString(R.string.label_somebody_approvaling, order.getAuditStaffName()));
                break;
            case Adopt:
                mTvApprovalStatus.setText(status.name);
                break;
            case Reject:
                mTvApprovalStatus.setText(status.name);
                break;
        }

        // Reset to visible because the refund branches below may have hidden this view in an
        // earlier bind.
        mTvDealTotalPrice.setVisibility(View.VISIBLE);
        switch (contractType) {
            case Identify:
                // Replaces the house-number text from above with the source identify order number.
                mTvHouseNumber.setText(getString(R.string.label_identify_no_, order.getFromOrderNum()));
                mTvDealTotalPrice.setText(getString(R.string.label_identify_amount_,
                        FormatCompat.formatCurrency(order.getFromAmount())));
                break;
            case Subscribe:
            case Signed:
                mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_,
                        FormatCompat.formatCurrency(order.getDealTotalPrice())));
                break;
            case RefundIdentify:
                // Shows the identify number, then deliberately falls through to share the
                // refund-amount handling with the other refund types.
                mTvHouseNumber.setText(getString(R.string.label_identify_no_, order.getFromOrderNum()));
                // falls through to show the refund amount
            case RefundSubscribe:
            case RefundSigned:
                CharSequence refund = order.getRefundAmount();
                mTvDealTotalPrice.setText(refund);
                // An empty or null refund amount hides the line, rather than showing a blank row.
                mTvDealTotalPrice.setVisibility(TextUtils.isEmpty(refund) ? View.GONE : View.VISIBLE);
                break;
        }
        mTvTime.setText(DateFormatCompat.formatYMDHM(order.getCreateTime()));

        // Adds the order's labels to the label container through OrderCompat.
        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, order.getLabels());
    }

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;

    @BindView(R.id.divider_large)
    View mDividerLarge;

    @BindView(R.id.tv_label_name)
    TextView mTvApprovalType;

    @BindView(R.id.tv_house_number)
    TextView mTvHouseNumber;

    @BindView(R.id.tv_deal_total_price)
    TextView mTvDealTotalPrice;

    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;

    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;

}
