/*
 * Lists the cost types of a refund as selectable rows followed by one enclosure row, and keeps the
 * user's input in the adapter. It stores selection per cost type, refund amount per cost type,
 * receipts keyed by row position, and a refund reason. Rows appear only after
 * setRefundOrderFillInfo supplies the fill info. Holders are built by
 * OriginalCardRefundViewHolder.create from the refund type, order id, fill info and view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.OriginalCardRefundViewHolder;
import com.pridania.app.dcontrol.entity.RefundAmount;
import com.pridania.app.dcontrol.entity.RefundOrderFillInfo;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.RefundType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OriginalCardRefundAdapter extends ArrayAdapter<CostType, OriginalCardRefundViewHolder> {
    private RefundType mRefundType;
    private Map<CostType, Boolean> mSelectedItemMap = new HashMap<>();
    private Map<CostType, RefundAmount> mRefundAmountMap = new HashMap<>();
    private SparseArray<List<Receipt>> mReceiptMap = new SparseArray<>();
    private String mRefundReason;
    @Nullable
    private RefundOrderFillInfo mOrderFillInfo;
    private int mOrderId;

    public OriginalCardRefundAdapter(RefundType refundType,
                                     int orderId) {
        super();
        mRefundType = refundType;
        mOrderId = orderId;
    }

    /**
     * The count stays zero while the fill info is null, even if cost types are already set.
     */
    @Override
    public int getItemCount() {
        // one extra row at the end for the enclosure item
        return mOrderFillInfo == null ? 0 : (super.getItemCount() + 1);
    }

    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_ENCLOSURE = 1;

    public static final int TYPE_REFUND_APPLY = 3;

    public static final int TYPE_PURCHASE_AGREEMENT = 4;

    public static final int TYPE_REFUND_ENTRUSTMENT_AGREEMENT = 5;

    @Override
    public int getItemViewType(int position) {
        // The last position is the enclosure row. Example: three cost types give a count of 4,
        // positions 0 to 2 are TYPE_NORMAL and position 3 is TYPE_ENCLOSURE. The other declared
        // types are never returned here.
        return position == getItemCount() - 1 ? TYPE_ENCLOSURE : TYPE_NORMAL;
    }

    @Override
    @NonNull
    public OriginalCardRefundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OriginalCardRefundViewHolder.create(mRefundType, mOrderId, mOrderFillInfo, parent, viewType);
    }

    public void setRefundOrderFillInfo(RefundOrderFillInfo orderFillInfo) {
        mOrderFillInfo = orderFillInfo;
        notifyDataSetChanged();
    }

    public void setRefundAmount(CostType costType, RefundAmount refundAmount) {
        mRefundAmountMap.put(costType, refundAmount);
    }

    /**
     * On first access, creates a RefundAmount named after the cost type and stores it. Later calls
     * return that same object, so edits made to it are kept.
     */
    public RefundAmount getRefundAmount(CostType costType) {
        RefundAmount refundAmount = mRefundAmountMap.get(costType);
        if (refundAmount == null) {
            refundAmount = new RefundAmount();
            refundAmount.setCostType(costType);
            refundAmount.setName(costType.name);
        }
        mRefundAmountMap.put(costType, refundAmount);
        return refundAmount;
    }

    public void setReceipts(int position, List<Receipt> receipts) {
        mReceiptMap.put(position, receipts);
    }

    /**
     * Uses the same lazy pattern: if a position has no receipts, an empty list is created and
     * stored, so callers can add to the list they get back.
     */
    public List<Receipt> getReceipts(int position) {
        List<Receipt> receipts = mReceiptMap.get(position);
        if (receipts == null) {
            receipts = new ArrayList<>();
        }
        mReceiptMap.put(position, receipts);
        return receipts;
    }

    public String getRefundReason() {
        return mRefundReason;
    }

    public void setRefundReason(String refundReason) {
        mRefundReason = refundReason;
    }

    /**
     * A cost type that was never set counts as not selected.
     */
    public boolean isItemSelected(CostType costType) {
        Boolean selected = mSelectedItemMap.get(costType);
        return selected == null ? false : selected;
    }

    /**
     * Selection is keyed by the cost type at that position, and only that row is refreshed.
     */
    public void setItemSelected(int position, boolean selected) {
        mSelectedItemMap.put(getItem(position), selected);
        notifyItemChanged(position);
    }

    public void switchItemSelected(int position) {
        setItemSelected(position, !isItemSelected(getItem(position)));
    }
}
