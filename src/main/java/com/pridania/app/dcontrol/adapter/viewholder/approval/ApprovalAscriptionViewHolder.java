package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.OrderDetail;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Ascription section of an order card: the property consultant the order belongs to.
 */
class ApprovalAscriptionViewHolder extends OrderDetailViewHolder {

    private final TextView mTvPropertyConsultant;

    ApprovalAscriptionViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_ascription, parent);
        // No generated binding exists for this holder, so the view is looked up here.
        mTvPropertyConsultant = findById(R.id.tv_property_consultant);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        String staffName = orderDetail == null ? "" : orderDetail.getOperationOrderStaffName();
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, staffName));
    }
}
