package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.activity.OrderEnclosureActivity;
import com.pridania.app.dcontrol.entity.BuyerInfo;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderEnclosure;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.util.Utils;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

/**
 * Buyer section of an order card: one row per buyer, inflated from getItemLayoutId() into
 * mLayoutCustom.
 */
class ApprovalCustomInfoViewHolder extends OrderDetailViewHolder {

    LinearLayout mLayoutCustom;

    ApprovalCustomInfoViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_approval_custom_info, parent);
        // No generated binding exists for this holder, so the container is looked up here.
        mLayoutCustom = findById(R.id.layout_custom);
    }

    @LayoutRes
    int getItemLayoutId() {
        return R.layout.item_approval_custom_info_subitem;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        OrderDetail orderDetail = getOrderDetail();
        List<OrderDetail.OrderCustomerDetail> customers = orderDetail == null ? null : orderDetail.getOrderCustomerDetails();
        if (customers == null) {
            mLayoutCustom.removeAllViews();
            return;
        }
        addCustoms(new ArrayList<>(customers), getOrderInfo().contractType, getOrderInfo().housesType);
    }

    /**
     * One row per buyer with the buyer's number, name and first phone; a tap on a row shows that
     * buyer's enclosures.
     */
    protected void addCustoms(List<OrderDetail.OrderCustomDetail> customs, ContractType contractType, HousesType housesType) {
        // Cleared first, so rows do not pile up when the holder is bound again.
        mLayoutCustom.removeAllViews();
        for (int index = 0; index < customs.size(); index++) {
            View view = inflate(getItemLayoutId(), mLayoutCustom);
            mLayoutCustom.addView(view);
            OrderDetail.OrderCustomDetail detail = customs.get(index);
            TextView tvName = findById(view, R.id.tv_name);
            TextView tvPhone = findById(view, R.id.tv_phone1);
            // Buyer numbers start at 1.
            tvName.setText(getString(R.string.label_buyer1_, index + 1, detail.getCustomerName()));
            tvPhone.setText(getString(R.string.label_phone1_, Utils.formatMobileNo(detail.getPhone1())));
            int partnerCount = index;
            view.setOnClickListener(v -> openEnclosures(detail, contractType, housesType, partnerCount));
        }
    }

    /**
     * The buyer's enclosures in the slots the order asks for, as the buyer form picks them.
     */
    private void openEnclosures(OrderDetail.OrderCustomDetail detail, ContractType contractType, HousesType housesType, int partnerCount) {
        BuyerInfo buyerInfo = new BuyerInfo((BaseActivity) getContext());
        detail.setBuyerInfo(buyerInfo);
        List<OrderEnclosure> list = Stream.of(buyerInfo.getImagesMap(contractType, housesType,
                getOrderDetail().getPayType(), partnerCount)).map(OrderEnclosure::new).collect(Collectors.toList());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imagesMap", new ArrayList<>(list));
        IIntentCompat.startActivity(getContext(), OrderEnclosureActivity.class, bundle);
    }
}
