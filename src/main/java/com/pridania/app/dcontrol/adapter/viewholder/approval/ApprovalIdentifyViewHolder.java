/*
 * Binds an approval row that shows a heading chosen by the order's houses type, the source order
 * number, the house numbers and the creation time. After the text fields are set, the inherited
 * helpers add the refund amount rows into mLayoutAmount and apply the approval status.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 审批认筹
 */
class ApprovalIdentifyViewHolder extends BaseHouseOrderDetailViewHolder {
    @BindView(R.id.tv_house_type)
    TextView mTvHouseType;
    @BindView(R.id.tv_house_number)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_subscribe_time)
    TextView mTvSubscribeTime;
    @BindView(R.id.tv_identify_no)
    TextView mTvIdentifyNo;
    @BindView(R.id.layout_amount)
    ViewGroup mLayoutAmount;

    ApprovalIdentifyViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_identify, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        // getHousesType must not return null, because a switch on a null enum throws
        // NullPointerException. Residence and Apartment share the houses heading, and houses types
        // not listed here leave the heading's previous text in place.
        switch (orderDetail.getHousesType()) {
            case Residence:
            case Apartment:
                mTvHouseType.setText(R.string.label_houses_info);
                break;
            case Parking:
                mTvHouseType.setText(R.string.label_parking_info);
                break;
            case Shops:
                mTvHouseType.setText(R.string.label_shops_info);
                break;
        }
        mTvIdentifyNo.setText(getString(R.string.label_identify_no_, orderDetail.getFromOrderNum()));
        mTvHouseNumber.setText(orderDetail.getHouseNumberNames());
        mTvSubscribeTime.setText(getString(R.string.label_identify_time_, DateFormatCompat.formatYMDHM(orderDetail.getCreateDate())));
        // The refund amounts and the order id are passed together to the inherited addAmounts,
        // which fills mLayoutAmount.
        addAmounts(mLayoutAmount, orderDetail.getId(), orderDetail.getRefundAmounts());
        // The status is applied last, after all the row content has been set.
        setApprovalStatus(orderDetail);
    }
}
