/*
 * Fills one refund-order row of a list from the adapter's RefundOrder items. onBindDatas first
 * runs SearchViewHolder's binding and then writes the house or order number, the amount, the
 * buyer, the consultant, the status, the refund amount, the creation time and the labels into
 * views bound by ButterKnife. Formatting of currency, dates and label chips is done by the
 * FormatCompat, DateFormatCompat and OrderCompat helpers. The row layout is item_refund_list,
 * inflated through the SearchViewHolder constructor.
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
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.RefundOrder;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.NotifyStatus;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class RefundListViewHolder extends SearchViewHolder {

    @BindView(R.id.tv_deal_total_price)
    TextView mTvDealTotalPrice;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_label_name)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public RefundListViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_refund_list, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The large divider is hidden only under the last row: with 5 items, position 4 hides it
        // and positions 0 to 3 show it.
        mDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The adapter must hold RefundOrder items, or this cast throws ClassCastException.
        RefundOrder refundOrder = (RefundOrder) adapter.getItem(position);
        ApprovalStatus approvalStatus = refundOrder.getStatus();
        NotifyStatus notifyStatus = refundOrder.getConfirmStatus();
        // The consultant line shows only when the current user is a manager and the order is not
        // an inside purchase.
        mTvPropertyConsultant.setVisibility(RoleCompat.isManager() && !refundOrder.isInsidePurchase() ? View.VISIBLE : View.GONE);
        // For identify orders the row shows the source order number and the old source amount in
        // place of the house info and the deal total price.
        if (refundOrder.isIdentify()) {
            mTvHouseNumber.setText(refundOrder.getFromOrderNum());
            mTvDealTotalPrice.setText(getString(R.string.label_identify_amount_, FormatCompat.formatCurrency(refundOrder.getOldFromAmount())));
        } else {
            mTvHouseNumber.setText(refundOrder.getHouseInfo());
            mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_, FormatCompat.formatCurrency(refundOrder.getDealTotalPrice())));
        }
        // A confirmation status of Done overrides the approval status with the fixed refunded
        // label in theme green. Otherwise the approval status supplies its own name and color.
        if (notifyStatus == NotifyStatus.Done) {
            mTvApprovalStatus.setText(R.string.label_refunded);
            mTvApprovalStatus.setTextColor(getColor(R.color.colorThemeGreen));
        } else {
            mTvApprovalStatus.setText(approvalStatus.name);
            mTvApprovalStatus.setTextColor(approvalStatus.color);
            // Visibility is set only in this branch; the Done branch keeps whatever visibility the
            // recycled view last had.
            mTvApprovalStatus.setVisibility(View.VISIBLE);
        }
        mTvCustomName.setText(getString(R.string.label_buyer_, refundOrder.getCustomerName()));
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, refundOrder.getConsultantName()));
        CharSequence refundAmount = refundOrder.getRefundAmount();
        mTvRefundAmount.setText(refundAmount);
        // TextUtils.isEmpty is true for null and for empty text, so either case hides the view and
        // leaves no blank line.
        mTvRefundAmount.setVisibility(TextUtils.isEmpty(refundAmount) ? View.GONE : View.VISIBLE);
        mTvTime.setText(DateFormatCompat.formatYMDHM(refundOrder.getCreateTime()));
        // Label chips for the order are built into the label container by the OrderCompat helper.
        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, refundOrder.getLabels());
    }
}
