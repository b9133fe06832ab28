/*
 * Binds one deal or order row. The constructor picks a title layout by list category, inflates it
 * into a stub and then binds the views. onBindDatas fills the price, house, buyer, consultant,
 * signer, time and labels from a DealOrder, and wires the convert button. The category given at
 * construction applies to every later bind: it decides the title layout, the label source and
 * whether the button can show. A convert click first requests the order detail and only then opens
 * deal creation from that order.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealCate;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class DealListViewHolder extends SearchViewHolder {
    private DealCate mDealCate;
    @BindView(R.id.tv_deal_total_price)
    TextView mTvDealTotalPrice;
    @BindView(R.id.tv_contract_id)
    TextView mTvContractId;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_signing_personnel)
    TextView mTvSigningPersonnel;
    @BindView(R.id.tv_signing_time)
    TextView mTvSigningTime;
    @BindView(R.id.container_label)
    LinearLayout mContainerLabel;
    @BindView(R.id.divider_large)
    View mDividerLarge;
    @BindView(R.id.tv_label_name)
    TextView mTvHouseNumber;
    @BindView(R.id.tv_approval_status)
    TextView mTvApprovalStatus;
    @BindView(R.id.btn_convert)
    Button mBtnConvert;
    /**
     * The stub is inflated before ButterKnife.bind so that views from the chosen title layout are
     * already in the tree when the required lookups run, because those lookups throw on a missing
     * view. Any category other than DealList gets the order title layout.
     */
    public DealListViewHolder(@NonNull ViewGroup parent, DealCate dealCate) {
        super(parent.getContext(), inflate(R.layout.item_deal_list, parent), false);
        mDealCate = dealCate;
        ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.view_sub);
        viewStub.setLayoutResource(mDealCate != DealCate.DealList ? R.layout.layout_new_order_title : R.layout.layout_new_deal_order_title);
        viewStub.inflate();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Hides the large divider under the final row only: with 5 items, position 4 gets GONE and
        // positions 0 to 3 keep it.
        mDividerLarge.setVisibility(position == (adapter.getItemCount() - 1) ? View.GONE : View.VISIBLE);
        mTvContractId.setVisibility(View.GONE);
        DealOrder item= (DealOrder) adapter.getItem(position);
        ContractType type = item.getContractType();
        int id = item.getId();
        ApprovalStatus approvalStatus = item.getStatus();
        // The convert button is hidden in the order list category, for refund contracts and for
        // signed contracts. An Identify contract in the deal list shows it with
        // btn_convert_subscribe, and any other visible case gets btn_convert_signed.
        boolean hide = mDealCate == DealCate.OrderList || type.isRefund() || (type == ContractType.Signed);
        mBtnConvert.setVisibility(hide ? View.GONE : View.VISIBLE);
        mBtnConvert.setText(type == ContractType.Identify ? R.string.btn_convert_subscribe : R.string.btn_convert_signed);
        // The consultant line appears only when the current role is a manager and the order is not
        // an inside purchase.
        mTvPropertyConsultant.setVisibility(RoleCompat.isManager() && !item.isInsidePurchase() ? View.VISIBLE : View.GONE);
        // Identify orders show the source order number in the house slot and the old source amount
        // as the price; every other order shows house info and the deal total price.
        if (item.isIdentify()){
            mTvHouseNumber.setText(item.getFromOrderNum());
            mTvDealTotalPrice.setText(getString(R.string.label_identify_amount_,  FormatCompat.formatCurrency(item.getOldFromAmount())));
        } else {
            mTvHouseNumber.setText(item.getHouseInfo());
            mTvDealTotalPrice.setText(getString(R.string.label_deal_total_price_,  FormatCompat.formatCurrency(item.getDealTotalPrice())));
        }
        mTvApprovalStatus.setText(approvalStatus.name);
        mTvApprovalStatus.setTextColor(approvalStatus.color);
        mTvApprovalStatus.setVisibility(View.GONE);
        mTvContractId.setText(getString(R.string.label__contract__id_, String.valueOf(id)));
        mTvCustomName.setText(getString(R.string.label_buyer_, item.getCustomerName()));
        mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, item.getConsultantName()));
        mTvSigningPersonnel.setText(getString(R.string.label_signing_personnel_, item.getFillInName()));
        mTvSigningTime.setText(getString(R.string.label_signing_time_, DateFormatCompat.formatYMDHM(item.getCreateTime())));
        // Deal lists take their labels from getLabels, and every other category takes them from
        // getOrderLabels.
        OrderCompat.addCustomBuyHouseTypes(mContainerLabel, mDealCate !=DealCate.DealList?item.getOrderLabels():item.getLabels());
        // The listener is replaced on every bind, so a recycled row captures the current item's
        // id, contract type and house type. Deal creation starts only in onNext of the detail
        // request, with a Bundle carrying the order id under "orderId" and the FromOrder inlet.
        mBtnConvert.setOnClickListener(v -> {
            IContext context = (IContext) getContext();
            CreateDealPresenter.requestOrderOrderDetail(context, id, new Callback<OrderDetail>() {
                @Override
                public void onNext(OrderDetail orderDetail) {
                    Bundle dealInitArgs = new Bundle();
                    dealInitArgs.putInt("orderId", id);
                    CreateDealPresenter.createDeal(context, item.getHousesType(), type, DealInlet.FromOrder, dealInitArgs, true);
                }
            });

        });
    }
}
