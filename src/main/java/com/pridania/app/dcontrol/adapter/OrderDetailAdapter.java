/*
 * Shows an order's details as a list of sections instead of data items, so the item type is Void
 * and each row is a section type. Nothing is shown until setOrderDetail is called. That call
 * rebuilds the section list, which getItemCount and getItemViewType read. onCreateViewHolder then
 * passes the stored detail, the order info and the section type to OrderDetailViewHolder.create.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.approval.OrderDetailViewHolder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailAdapter extends ArrayAdapter<Void, BaseViewHolder> {
    private OrderInfos mOrderInfo;

    @Nullable
    private OrderDetail mOrderDetail;

    /**
     * 房产信息
     */
    public static final int TYPE_HOUSES_INFO = 0;

    /**
     * 客户信息
     */
    public static final int TYPE_CUSTOM_INFO = 1;

    /**
     * 资金缴纳
     */
    public static final int TYPE_FUND_PAYMENT = 2;

    /**
     * 归属
     */
    public static final int TYPE_ASCRIPTION = 3;

    /**
     * 修改信息
     */
    public static final int TYPE_MODIFY_INFO = 4;

    /**
     * 审批流程
     */
    public static final int TYPE_APPROVAL_PROCESS = 5;

    /**
     * Ordered section types now shown, where position i shows section mItemViewTypes.get(i); it is
     * empty until setOrderDetail runs, so the count stays zero.
     */
    private final List<Integer> mItemViewTypes = new ArrayList<>();

    public OrderDetailAdapter(OrderInfos orderInfo) {
        super();
        mOrderInfo = orderInfo;
    }

    @Override
    public int getItemCount() {
        return mItemViewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewTypes.get(position);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OrderDetailViewHolder.create(mOrderDetail, mOrderInfo, viewType, parent);
    }

    /**
     * Starts from all six sections and removes the ones that do not apply. Removing a section
     * already removed is harmless because remove just returns false. Example: an Identify contract
     * that is also an inside purchase loses fund payment, modify info and ascription, which leaves
     * houses, customer and approval process.
     */
    public void setOrderDetail(@NonNull OrderDetail orderDetail) {
        mOrderDetail = orderDetail;
        mItemViewTypes.clear();
        mItemViewTypes.addAll(Arrays.asList(TYPE_HOUSES_INFO,
                TYPE_CUSTOM_INFO,
                TYPE_FUND_PAYMENT,
                TYPE_ASCRIPTION,
                TYPE_MODIFY_INFO,
                TYPE_APPROVAL_PROCESS));
        List<OrderDetail.ModifyRecord> modifyRecords = mOrderDetail.getOrderModifyRecords();
        if (modifyRecords == null
                || modifyRecords.isEmpty()) {
            // Integer.valueOf makes this remove by value; a plain int would call remove(int index)
            // and remove the wrong entry.
            mItemViewTypes.remove(Integer.valueOf(TYPE_MODIFY_INFO));
        }
        // 如果是认购合同，则删除资金缴纳和修改记录的信息
        if (isIdentify()) {
            mItemViewTypes.remove(Integer.valueOf(TYPE_FUND_PAYMENT));
            mItemViewTypes.remove(Integer.valueOf(TYPE_MODIFY_INFO));
        }
        // 如果是内部认购的房源，则删除归属信息
        if (mOrderDetail.isInsidePurchase()) {
            mItemViewTypes.remove(Integer.valueOf(TYPE_ASCRIPTION));
        }
        notifyDataSetChanged();
    }

    /**
     * True only for the Identify and RefundIdentify contract types; a null detail counts as false.
     */
    private boolean isIdentify() {
        if (mOrderDetail == null) {
            return false;
        }
        ContractType contractType = mOrderDetail.getContractType();
        return contractType == ContractType.Identify || contractType == ContractType.RefundIdentify;
    }
}
