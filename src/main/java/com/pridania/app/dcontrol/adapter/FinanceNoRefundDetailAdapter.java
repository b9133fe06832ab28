/*
 * Shows one refund order detail as three fixed rows (houses, amount, enclosure) and keeps a
 * FinanceRefundParams built from that detail for the caller to read. setRefundOrderDetail copies
 * the detail's fields into the params and refreshes the list; until it is called the list is
 * empty. View holders come from FinanceRefundDetailViewHolder.create, keyed by the row's type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.FinanceRefundDetailViewHolder;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.entity.FinanceRefundParams;

public class FinanceNoRefundDetailAdapter extends BaseFinanceOrderDetailAdapter<BaseViewHolder> {
    private static final int FIXED_ITEM_COUNT = 3;

    public static final int TYPE_HOUSES = 0;
    public static final int TYPE_AMOUNT = 1;
    public static final int TYPE_ENCLOSURE = 2;

    @Nullable
    private RefundOrderDetail mRefundOrderDetail;

    /**
     * Created once and refilled on each setRefundOrderDetail; getRefundAmount hands out this same
     * instance.
     */
    private final FinanceRefundParams mRefundAmount = new FinanceRefundParams();

    @Override
    public int getItemCount() {
        // Zero rows until a detail is set, then always three.
        return mRefundOrderDetail == null ? 0 : FIXED_ITEM_COUNT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return FinanceRefundDetailViewHolder.create(mRefundOrderDetail, parent, viewType);
    }

    /**
     * orderDetail must not be null, since its fields are read right after it is stored.
     */
    public void setRefundOrderDetail(final RefundOrderDetail orderDetail) {
        mRefundOrderDetail = orderDetail;
        mRefundAmount.setStaffBuildingId(EstateHelper.getSelectedStaffEstateId());
        mRefundAmount.setRecordId(mRefundOrderDetail.getRecordId());
        mRefundAmount.setReceipts(mRefundOrderDetail.getReceipts());
        mRefundAmount.setPos(mRefundOrderDetail.getPos());
        mRefundAmount.setDataPhotos(mRefundOrderDetail.getDataPhotos());
        mRefundAmount.setRefundAccountHolder(mRefundOrderDetail.getAccountHolder());
        mRefundAmount.setRefundBankCardNum(mRefundOrderDetail.getBankCardNum());
        mRefundAmount.setRefundBankName(mRefundOrderDetail.getBankName());
        mRefundAmount.setRefundApply(mRefundOrderDetail.getRefundApply());
        mRefundAmount.setOrderAgreement(mRefundOrderDetail.getOrderAgreement());
        mRefundAmount.setProxyAgreement(mRefundOrderDetail.getProxyAgreement());
        mRefundAmount.setRefundReason(mRefundOrderDetail.getRefundReason());
        notifyDataSetChanged();
    }

    public FinanceRefundParams getRefundAmount() {
        return mRefundAmount;
    }

    @Override
    public int getItemViewType(final int position) {
        final int type;
        if (position == 0) {
            type = TYPE_HOUSES;
        } else if (position == 1) {
            type = TYPE_AMOUNT;
        } else {
            // Positions 2 and up map to enclosure; with three rows only position 2 reaches here.
            type = TYPE_ENCLOSURE;
        }
        return type;
    }
}
