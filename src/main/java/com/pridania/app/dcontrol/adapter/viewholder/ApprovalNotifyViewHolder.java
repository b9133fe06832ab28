/*
 * Renders one approval order as a notification card. The card shows the creation time, who filled
 * in the order, house text or a refund amount, the customer or buyer name, a coloured approval
 * status and the order's label tags. Every value comes from the ApprovalOrder at the bound
 * position. The text choices are driven by its ContractType and ApprovalStatus.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.helper.AccountHelper;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ApprovalNotifyViewHolder extends SearchViewHolder {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_house_number)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public ApprovalNotifyViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_notify, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The large divider separates cards, so the last card in the list has none.
        mDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        ApprovalOrder approvalOrder = (ApprovalOrder) adapter.getItem(position);
        ContractType contractType = approvalOrder.getContractType();
        ApprovalStatus approvalStatus = approvalOrder.getStatus();
        String houseName = approvalOrder.getLabelName();
        String houseInfo = approvalOrder.getHouseInfo();
        String customName = approvalOrder.getCustomerName();
        int creatorId = approvalOrder.getStaffBuildingId();
        String creatorName = approvalOrder.getFillInName();
        // When the signed-in staff member created the order, the label_me string replaces their
        // name. For example, staff id 12 viewing an order whose getStaffBuildingId is 12 sees that
        // label.
        if (creatorId == AccountHelper.getStaffId()) {
            creatorName = getString(R.string.label_me);
        }
        mTvHouseNumber.setText(getString(R.string.label_creator_approval_, creatorName));
        // Contract types without a case leave mTvContent with whatever text this view held before.
        switch (contractType) {
            case Identify:
                mTvContent.setText(getString(R.string.label_identify__, houseName, houseInfo));
                break;
            case Subscribe:
                mTvContent.setText(getString(R.string.label_subscribe__, houseName, houseInfo));
                break;
            case Signed:
                mTvContent.setText(getString(R.string.label_purchase__, houseName, houseInfo));
                break;
            case RefundSubscribe:
            case RefundIdentify:
            case RefundSigned:
                // All three refund types show only the refund amount string, with no house name or
                // house details.
                mTvContent.setText(approvalOrder.getRefundAmount());
                break;
            default:
                break;
        }
        // Inside purchases label the person as buyer; all other orders use the customer-name
        // label.
        mTvName.setText(getString(approvalOrder.isInsidePurchase() ? R.string.label_buyer_ : R.string.label_custom_name_, customName));
        // The colour comes from the status enum and is set before the switch, so it applies even
        // to statuses that get no text.
        mTvApprovalStatus.setTextColor(approvalStatus.color);
        switch (approvalStatus) {
            case Approval:
                // A pending order names the staff member auditing it. Adopted and rejected orders
                // show the enum's own name field.
                mTvApprovalStatus.setText(getString(R.string.label_somebody_approvaling, approvalOrder.getAuditStaffName()));
                break;
            case Adopt:
                mTvApprovalStatus.setText(approvalStatus.name);
                break;
            case Reject:
                mTvApprovalStatus.setText(approvalStatus.name);
                break;
            default:
                break;
        }
        mTvTime.setText(DateFormatCompat.formatYMDHM(approvalOrder.getCreateTime()));
        // OrderCompat fills mContainerLabel with views built from the order's labels.
        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, approvalOrder.getLabels());
    }
}
