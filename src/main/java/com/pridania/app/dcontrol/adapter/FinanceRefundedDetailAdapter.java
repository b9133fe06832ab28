/*
 * Lays out a refund order's detail as up to four rows in a fixed order: houses, refund reason,
 * refund amount record and approval process. setRefundOrderDetail stores the detail and rebuilds
 * the list of row types. It drops the reason row when the reason text is empty, then asks the list
 * to redraw. getItemViewType reads that list by position, and onCreateViewHolder builds each
 * section's holder straight from the stored detail, so the detail must be set before any rows are
 * created.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.FinanceHousesViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.approval.ApprovalProcessViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.approval.RefundAmountViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.approval.RefundReasonViewHolder;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.enums.WorkType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinanceRefundedDetailAdapter extends BaseFinanceOrderDetailAdapter<BaseViewHolder> {
    private static final int TYPE_HOUSES = 0;
    private static final int TYPE_REFUND_REASON = 1;
    private static final int TYPE_REFUND_RECORD = 2;
    private static final int TYPE_APPROVAL_PROCESS = 3;

    /**
     * Row types in display order, so position n shows the type at index n; only
     * setRefundOrderDetail fills it.
     */
    private final List<Integer> mItemTypes = new ArrayList<>();
    private RefundOrderDetail mOrderDetail;

    @Override
    public int getItemViewType(int position) {
        return mItemTypes.get(position);
    }

    @Override
    public int getItemCount() {
        // Shows no rows until a detail is set, as every section reads the detail.
        return mOrderDetail == null ? 0 : mItemTypes.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HOUSES:
                return FinanceHousesViewHolder.create(parent, mOrderDetail, WorkType.Refund);

            case TYPE_REFUND_REASON:
                return new RefundReasonViewHolder(parent, mOrderDetail.getRefundReason());

            case TYPE_REFUND_RECORD:
                return new RefundAmountViewHolder(parent, mOrderDetail);

            case TYPE_APPROVAL_PROCESS:
                return new ApprovalProcessViewHolder(parent, mOrderDetail);
            // Returns null for any type other than the four above, and only those four are ever
            // put in mItemTypes.
            default:
                return null;
        }
    }

    public void setRefundOrderDetail(RefundOrderDetail orderDetail) {
        this.mOrderDetail = orderDetail;
        // Cleared and refilled on every call, so setting a detail twice does not duplicate rows.
        mItemTypes.clear();
        mItemTypes.addAll(Arrays.asList(TYPE_HOUSES, TYPE_REFUND_REASON, TYPE_REFUND_RECORD, TYPE_APPROVAL_PROCESS));

        // With a null detail the list keeps all four types, but getItemCount reports zero, so none
        // are shown.
        if (orderDetail != null) {
            if (TextUtils.isEmpty(orderDetail.getRefundReason())) {
                // The cast picks remove(Object), which deletes the element equal to the reason
                // type rather than the element at that index.
                mItemTypes.remove((Integer) TYPE_REFUND_REASON);
            }
        }
        notifyDataSetChanged();
    }
}
