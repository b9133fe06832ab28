/*
 * Fills the property section of a refund application from the order detail held by the base class.
 * After the base binding, onBindDatas writes the house number label and value, a time line built
 * from the old order type and the creation date, and the deal total price. It then shows the
 * refund type as a label and sets the approval status.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 退房申请----楼盘信息
 */
class RefundHousesInfoViewHolder extends BaseHouseOrderDetailViewHolder {

    @BindView(R.id.tv_label)
    TextView mTvLabel;

    @BindView(R.id.tv_subscribe_house_number_)
    TextView mTvSubscribeHouseNumber_;

    @BindView(R.id.tv_subscribe_house_number)
    TextView mTvSubscribeHouseNumber;

    @BindView(R.id.tv_subscribe_time)
    TextView mTvSubscribeTime;

    @BindView(R.id.tv_deal_total_price)
    TextView mTvDealTotalPrice;

    RefundHousesInfoViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_refund_houses_info, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        ContractType contractType = orderDetail.getContractType();
        // The contract type's name goes into the label text; contract type, old order type and
        // refund type must all be non-null because their name fields are read.
        mTvSubscribeHouseNumber_.setText(getString(R.string.label__subscribe_house_number, contractType.name));
        mTvSubscribeHouseNumber.setText(orderDetail.getHouseNumberNames());
        String refundOrNewType = orderDetail.getOldOrderType().name;
        mTvSubscribeTime.setText(getString(R.string.label__subscribe_time_, refundOrNewType, DateFormatCompat.formatYMDHM(orderDetail.getCreateDate())));
        mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_, FormatCompat.formatCurrency(orderDetail.getDealTotalPrice())));
        // The price line is hidden for both identify contract types and shown for every other
        // type; for example, RefundIdentify hides it and any non-identify type shows it.
        boolean isIdentify = contractType == ContractType.Identify || contractType == ContractType.RefundIdentify;
        mTvDealTotalPrice.setVisibility(isIdentify ? View.GONE : View.VISIBLE);
        mTvLabel.setVisibility(View.VISIBLE);
        mTvLabel.setText(orderDetail.getRefundType().name);

        setApprovalStatus(orderDetail);
    }
}
