/*
 * Drives the order-detail screen's bottom sheets and sends orders to the right detail screen. The
 * static openOrderDetail overloads pack the order into a Bundle and pick an activity: a refund
 * contract type always goes to the refund order screen, and otherwise the order type chooses the
 * deal, approval or refund activity. setMoreOperation must run before showMoreOperation, because
 * it stores the operations list that both the "more" dialog's labels and its click handler index
 * into. A pick in that dialog starts a new deal from the order, opens the refund dialog, lists
 * parkings or opens a related order; the refund dialog passes getRefundParams to the chosen refund
 * activity.
 */
package com.pridania.app.dcontrol.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ApprovalDetailActivity;
import com.pridania.app.dcontrol.activity.BaseOrderDetailActivity;
import com.pridania.app.dcontrol.activity.DealDetailActivity;
import com.pridania.app.dcontrol.activity.NonOriginalCardRefundActivity;
import com.pridania.app.dcontrol.activity.OriginalCardRefundActivity;
import com.pridania.app.dcontrol.activity.RefundActivity;
import com.pridania.app.dcontrol.activity.RefundOrderDetailActivity;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.entity.Parking;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.util.IIntentCompat;

public class OrderDetailPresenter extends BaseOrderDetailPresenter<BaseOrderDetailActivity> {

    /**
     * Operations from the last setMoreOperation call, or null before that call or when the order
     * has none; their positions line up with the items of mMoreDialog.
     */
    @Nullable
    private List<OrderDetail.Operation> mOperations;
    /**
     * mMoreDialog lists the operation descriptions, while mRefundDialog shows the fixed refund
     * choices from the resource array, whose positions 0 and 1 are handled below.
     */
    private BottomOperationDialog mMoreDialog, mRefundDialog;

    public OrderDetailPresenter(@NonNull BaseOrderDetailActivity activity) {
        super(activity);
        mMoreDialog = new BottomOperationDialog(activity);
        mRefundDialog = new BottomOperationDialog(activity);
        mRefundDialog.set(R.array.array_refund_detail_more);
        // The click position indexes mOperations directly, so the dialog items must have been set
        // from this same list.
        mMoreDialog.setOnItemClickListener((dialog, itemView, position) -> {
            if (mOperations == null || mOperations.size() < position){
                return;
            }
            OrderDetail.Operation operation = mOperations.get(position);
            int operationType = operation.getType();
            int orderId = operation.getId();
            OrderDetail orderDetail = getOrderDetail();
            // Types 6 and 7 need a loaded order detail for its houses type; when none is loaded
            // they fall through to the checks below.
            if (orderDetail != null && operationType == 6){// 下定操作
                convertOrder(orderDetail.getHousesType(), ContractType.Subscribe, orderId);
            }
            else if (orderDetail != null && operationType == 7){// 签约操作
                convertOrder(orderDetail.getHousesType(), ContractType.Signed, orderId);
            }
            else if (orderId == 0) {
                mRefundDialog.show();
            }
            else if (operation.getDescribe().contains(Constants.Name.NAME_PARKING)){// 选择停车进销存
                chooseParking(orderId);
            }
            else {
                // Any other operation opens its target order through OrderCompat.
                OrderCompat.seeModalityOrderDetail(activity, orderId);
            }
        });
        mRefundDialog.setOnItemClickListener((dialog, itemView, position) -> {
            Bundle params = getRefundParams();
            // Only positions 0 and 1 start an activity; any other position does nothing.
            switch (position) {
                case 0:
                    activity.startActivity(OriginalCardRefundActivity.class, params);
                    break;
                case 1:
                    activity.startActivity(NonOriginalCardRefundActivity.class, params);
                    break;
            }
        });
    }

    /**
     * No detail is preloaded, so the target screen receives a null orderDetail.
     */
    public static void openOrderDetail(Context context, OrderInfos orderInfo) {
        openOrderDetail(context, null, orderInfo);
    }

    public static void openOrderDetail(Context context, OrderDetail orderDetail, OrderInfos orderInfo) {
        openOrderDetail(context, orderDetail, orderInfo, false);
    }

    /**
     * isSuperior is stored under "modality". The refund check comes first, so a DealOrder with a
     * refund contract type opens RefundOrderDetailActivity, not DealDetailActivity. An order type
     * not listed in the switch starts nothing.
     */
    public static void openOrderDetail(Context context, OrderDetail orderDetail, OrderInfos orderInfo, boolean isSuperior) {
        boolean isRefund = orderInfo.contractType.isRefund();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetail", orderDetail);
        bundle.putParcelable("orderInfo", orderInfo);
        bundle.putBoolean("modality", isSuperior);
        if (isRefund) {
            IIntentCompat.startActivity(context, RefundOrderDetailActivity.class, bundle);
            return;
        }
        switch (orderInfo.orderType) {
            case DealOrder:
            case InsidPurchase:
                IIntentCompat.startActivity(context, DealDetailActivity.class, bundle);
                break;
            case ApprovalOrder:
                IIntentCompat.startActivity(context, ApprovalDetailActivity.class, bundle);
                break;
            case RefundOrder:
                IIntentCompat.startActivity(context, RefundActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds an OrderInfos from the current one with the given contract type and order id, then
     * opens it through the routing in openOrderDetail.
     */
    public void openSuperiorDealDetail(Context context, ContractType contractType, int orderId) {
        openOrderDetail(context, OrderInfos.create(getOrderInfo(), contractType, orderId));
    }

    /**
     * The bundle always holds orderId, and payType and validCostTypes are added only once the
     * order detail is loaded. Cost types travel as enum names, so a list of two constants becomes
     * the two strings of their names in a String ArrayList.
     */
    public Bundle getRefundParams() {
        Bundle arg = new Bundle();
        arg.putInt("orderId", getOrderInfo().orderId);
        OrderDetail orderDetail = getOrderDetail();
        if (orderDetail == null) {
            return arg;
        }
        arg.putSerializable("payType", orderDetail.getPayType());
        List<String> valeCostTypes = Stream.of(orderDetail.getValidCostTypes())
                .map(Enum::name).collect(Collectors.toList());
        arg.putStringArrayList("validCostTypes", new ArrayList<>(valeCostTypes));
        return arg;
    }

    /**
     * Does nothing until setMoreOperation has stored a non-empty list.
     */
    public void showMoreOperation() {
        if (mOperations == null || mOperations.isEmpty()) {
            return;
        }
        mMoreDialog.show();
    }

    /**
     * A null or empty list still replaces mOperations, which turns later showMoreOperation calls
     * into no-ops. The result tells the caller whether there is anything to show.
     */
    public boolean setMoreOperation(OrderDetail order) {
        mOperations = order.getOperations();
        if (mOperations != null && !mOperations.isEmpty()) {
            mMoreDialog.set(Stream.of(mOperations).map(OrderDetail.Operation::getDescribe).collect(Collectors.toList()));
            return true;
        }
        return false;
    }

    /**
     * True only when the audit status is 0, the order is flagged for approval and its audit staff
     * id equals the selected id from EstateHelper.
     */
    public boolean isShowApproval(OrderDetail orderDetail) {
        int staffId = orderDetail.getAuditStaffId();
        return  orderDetail.getAuditStatus() == 0
                && orderDetail.isApproval()
                && staffId == EstateHelper.getSelectedStaffEstateId();
    }

    /**
     * True only for the financial role viewing a refund contract; a null detail yields false.
     */
    public boolean isFinanceRefund(OrderDetail orderDetail) {
        if (orderDetail == null) {
            return false;
        }
        ContractType contractType = orderDetail.getContractType();
        return RoleCompat.getRole() == Role.Financial && contractType.isRefund();
    }

    /**
     * Fetches the order's parkings, lists their house info in a new dialog and opens the order of
     * the parking at the clicked position.
     */
    private void chooseParking(int orderId) {
        HttpMethods.getParkings(getActivity(), orderId, orders -> {
            BottomOperationDialog dialog = new BottomOperationDialog(getActivity());
            dialog.set(Stream.of(orders).map(Parking::getHouseInfo).collect(Collectors.toList()));
            dialog.show();
            dialog.setOnItemClickListener(((dialog1, itemView, position) -> {
                OrderCompat.seeModalityOrderDetail(getActivity(), orders.get(position).getOrderId());
            }));
        });
    }

    /**
     * The order detail is requested first, and only on success does a new deal start from the
     * order, with the houses type, the contract type and orderId in the bundle.
     */
    private void convertOrder(HousesType housesType, ContractType contractType, int orderId) {
        CreateDealPresenter.requestOrderOrderDetail(getActivity(), orderId, new Callback<OrderDetail>() {
            @Override
            public void onNext(OrderDetail orderDetail) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                CreateDealPresenter.newDeal(OrderDetailPresenter.this.getActivity(), housesType, contractType, DealInlet.FromOrder, bundle, false);
            }
        });
    }
}
