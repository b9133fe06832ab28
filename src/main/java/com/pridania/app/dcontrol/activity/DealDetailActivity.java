/*
 * Adapts the order detail screen to deal orders. Approved orders get an extra refund operation. A
 * tap in the bottom operation dialog opens another detail screen, chosen by contract type and
 * position. onItemClick reads the detail and order info from the detail presenter, so it does
 * nothing until a detail has loaded.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.view.View;

import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;
import com.pridania.app.dcontrol.presenter.RefundPresenter;

import java.util.List;

public class DealDetailActivity extends OrderDetailActivity implements BottomOperationDialog.OnItemClickListener {

    @Override
    protected List<OrderDetail.Operation> getOperations(List<OrderDetail.Operation> operations, ContractType contractType, ApprovalStatus approvalStatus) {
        // Only Adopt status gets the refund entry, and it is added to the list before the
        // superclass handles it.
        if (approvalStatus == ApprovalStatus.Adopt) {
            operations.add(new OrderDetail.Operation(RefundPresenter.getOperationText(contractType)));
        }
        return super.getOperations(operations, contractType, approvalStatus);
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {
        OrderDetailPresenter orderDetailPresenter = getDetailPresenter();
        OrderDetail detail = orderDetailPresenter.getOrderDetail();
        // No detail loaded yet, so there is no superior order id to open.
        if (detail == null) return;
        OrderInfos orderInfos = orderDetailPresenter.getOrderInfo();
        int superiorOrderId = detail.getSuperiorOrderId();
        // Positions mean different things per contract type: Identify ignores the position and
        // opens its own detail; Subscribe 0 opens the superior Identify deal and 1 the refund
        // detail; Signed 0 opens Identify, 1 Subscribe, 2 its own detail. Any other position does
        // nothing.
        switch (orderInfos.contractType) {
            case Identify:
                OrderDetailPresenter.openOrderDetail(this, orderInfos);
                break;
            case Subscribe:
                switch (position) {
                    case 0:
                        orderDetailPresenter.openSuperiorDealDetail(this, ContractType.Identify, superiorOrderId);
                        break;
                    case 1:
                        RefundPresenter.openOrderDetail(this, orderInfos);
                        break;
                }
                break;
            case Signed:
                switch (position) {
                    case 0:
                        orderDetailPresenter.openSuperiorDealDetail(this, ContractType.Identify, superiorOrderId);
                        break;
                    case 1:
                        orderDetailPresenter.openSuperiorDealDetail(this, ContractType.Subscribe, superiorOrderId);
                        break;
                    case 2:
                        OrderDetailPresenter.openOrderDetail(this, orderInfos);
                        break;
                }
                break;
        }
    }

    /**
     * Left empty, so finished or failed requests on this screen trigger nothing here.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
