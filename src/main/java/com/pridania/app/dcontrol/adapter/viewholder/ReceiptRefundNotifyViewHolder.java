/*
 * Renders one finance order in a list of collection or refund notices, and lets the user void it.
 * The notice status and work type are fixed per holder by the constructor and decide which texts,
 * colours, amounts and button appear. The order itself is fetched from the adapter on each bind.
 * Voiding goes through a confirmation dialog and then a server request whose callback removes the
 * order from the adapter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class ReceiptRefundNotifyViewHolder extends SearchViewHolder {

    /**
     * Set only in the constructor, so every row this holder binds shares both values.
     */
    private NotifyStatus mNotifyStatus;
    private WorkType     mWorkType;

    @BindView(R.id.tv_name)
    TextView     mTvName;
    @BindView(R.id.tv_property_consultant)
    TextView     mTvPropertyConsultant;
    @BindView(R.id.tv_house_number)
    TextView     mTvHouseNumber;
    @BindView(R.id.tv_cost)
    TextView     mTvCost;
    @BindView(R.id.tv_time)
    TextView     mTvTime;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.divider_large)
    View         mDividerLarge;
    @BindView(R.id.tv_approval_status)
    TextView     mTvApprovalStatus;
    @BindView(R.id.btn_invalid)
    Button       mBtnInvalid;

    public ReceiptRefundNotifyViewHolder(@NonNull ViewGroup parent, NotifyStatus notifyStatus, WorkType workType) {
        super(R.layout.item_receipt_refund_notify, parent);
        this.mNotifyStatus = notifyStatus;
        this.mWorkType = workType;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter mAdapter, int itemPosition) {
        super.onBindDatas(mAdapter, itemPosition);
        // Only the last row hides the large divider; with 5 items, only position 4 hides it.
        mDividerLarge.setVisibility(itemPosition == mAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        FinanceOrder item = (FinanceOrder) mAdapter.getItem(itemPosition);
        CostType houseCostType = item.getCostType();
        // The void button shows only when the notice is NotDone, the cost is HouseFund or
        // DownPayment, and the work type is MakeCollections. If any one condition fails, it is
        // hidden.
        mBtnInvalid.setVisibility(mNotifyStatus == NotifyStatus.NotDone
                && (houseCostType == CostType.HouseFund || houseCostType == CostType.DownPayment)
                && mWorkType == WorkType.MakeCollections ? View.VISIBLE : View.GONE);
        // A null status throws NullPointerException here. Statuses other than NotDone and Done
        // leave the text and colour as they were.
        switch (mNotifyStatus) {
            case NotDone:
                mTvApprovalStatus.setText(mWorkType == WorkType.MakeCollections
                        ? R.string.label_please_confirm_make_collections : R.string.label_please_confirm_refund);
                mTvApprovalStatus.setTextColor(getColor(R.color.colorThemeYellow));
                break;
            case Done:
                mTvApprovalStatus.setText(mWorkType == WorkType.MakeCollections
                        ? R.string.label_has_make_collections : R.string.label_refunded);
                mTvApprovalStatus.setTextColor(getColor(R.color.colorThemeGreen));
                break;
        }
        mTvName.setText(getString(R.string.label_buyer_, item.getCustomerName()));
        // The consultant line is hidden for internal purchases, though its text is set either way.
        mTvPropertyConsultant.setVisibility(!item.isInsidePurchase() ? View.VISIBLE : View.GONE);
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, item.getConsultantName()));
        // Identify contracts show the source order number, and subscribe or signed contracts show
        // the house info. Other types leave the text unchanged.
        switch (item.getContractType()) {
            case Identify:
            case RefundIdentify:
                mTvHouseNumber.setText(item.getFromOrderNum());
                break;
            case Subscribe:
            case Signed:
            case RefundSubscribe:
            case RefundSigned:
                mTvHouseNumber.setText(item.getHouseInfo());
                break;
        }
        switch (mWorkType) {
            case MakeCollections:
                mTvCost.setText(item.getMakeCollectionsAmount());
                break;
            case Refund:
                mTvCost.setText(item.getRefundAmount());
                break;
        }
        mTvTime.setText(DateFormatCompat.formatYMDHM(item.getCreateTime()));
        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, item.getLabels());

        // Re-set on every bind, so a click acts on the order bound now rather than on an earlier
        // item of a recycled row.
        mBtnInvalid.setOnClickListener(view -> {
            // A blocked order shows a prompt and returns, so no dialog or request follows.
            if (item.isBlock()) {
                DialogCompat.showMessage(getContext(), R.string.label_finance_block_prompt, false, null);
                return;
            }
            // The context must be both an Activity and an IContext, since it is cast to each.
            DialogCompat.show((Activity) getContext(), R.string.label_invalid_order_prompt, R.string.btn_yes, R.string.btn_no
                    , (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Only the positive button acts. Removal runs from the request's
                                // callback, not when the dialog closes.
                                HttpMethods.invalidTakeRecord((IContext) getContext(), item.getRecordId(), s -> mAdapter.remove(item));
                                break;
                        }
                    });
        });
    }

}
