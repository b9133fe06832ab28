/*
 * Shows a refund order's detail as a fixed sequence of sections, one row per section type, instead
 * of one row per stored item. setOrderDetail stores the detail and rebuilds the section list;
 * until it is called the list is empty and no rows appear. Each holder is made from the stored
 * detail, the presenter's order info and the section type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.approval.RefundOrderDetailViewHolder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundOrderDetailAdapter extends ArrayAdapter<String, BaseViewHolder> {
    public static final int TYPE_HOUSES_INFO = 0;
    public static final int TYPE_CUSTOM_INFO = 1;
    public static final int TYPE_REFUND_REASON = 2;
    public static final int TYPE_REFUND_AMOUNT = 3;
    public static final int TYPE_APPROVAL_PROCESS = 4;
    @Nullable
    private OrderDetail mOrderDetail;
    private OrderDetailPresenter mDetailPresenter;
    /**
     * Section types in display order. Its size is the row count, and the base class's String items
     * are not used for counting.
     */
    private final List<Integer> mItemViewTypes = new ArrayList<>();

    public RefundOrderDetailAdapter(OrderDetailPresenter detailPresenter) {
        mDetailPresenter = detailPresenter;
    }

    @Override
    public int getItemCount() {
        return mItemViewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewTypes.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders take the detail held at creation time.
        return RefundOrderDetailViewHolder.create(mOrderDetail,
                mDetailPresenter.getOrderInfo(),
                viewType,
                parent);
    }

    public void setOrderDetail(@NonNull OrderDetail orderDetail) {
        mOrderDetail = orderDetail;

        mItemViewTypes.clear();
        mItemViewTypes.addAll(Arrays.asList(
                TYPE_HOUSES_INFO,
                TYPE_CUSTOM_INFO,
                TYPE_REFUND_REASON,
                TYPE_REFUND_AMOUNT,
                TYPE_APPROVAL_PROCESS
        ));

        if (TextUtils.isEmpty(orderDetail.getRefundReason())) {
            // The cast makes remove drop the value 2 instead of the element at index 2. With a
            // null or empty reason, four sections remain: houses, customer, amount and approval.
            mItemViewTypes.remove((Integer) TYPE_REFUND_REASON);
        }

        notifyDataSetChanged();
    }
}
