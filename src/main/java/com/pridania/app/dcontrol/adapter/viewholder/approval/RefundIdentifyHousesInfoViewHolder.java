/*
 * Fills the property section of a refund-of-subscription application. After the base binding, it
 * writes the contract id and the from-order number, shows the refund type as a label, and sets the
 * approval status, all from the same order detail.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.OrderDetail;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 退认购申请----楼盘信息
 */
class RefundIdentifyHousesInfoViewHolder extends BaseHouseOrderDetailViewHolder {

    @BindView(R.id.tv_label)
    TextView mTvLabel;

    @BindView(R.id.tv_contract_id)
    TextView mTvContractId;

    @BindView(R.id.tv_identify_no)
    TextView mTvIdentifyNo;

    RefundIdentifyHousesInfoViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_refund_identify_houses_info, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail detail = getOrderDetail();

        // The detail's own id and its from-order number fill two separate formatted lines; the
        // refund type must be non-null because its name is read below.
        mTvContractId.setText(getString(R.string.label__contract__id_, detail.getId()));
        mTvIdentifyNo.setText(getString(R.string.label_identify_no_, detail.getFromOrderNum()));
        mTvLabel.setVisibility(View.VISIBLE);
        mTvLabel.setText(detail.getRefundType().name);
        setApprovalStatus(detail);
    }

}
