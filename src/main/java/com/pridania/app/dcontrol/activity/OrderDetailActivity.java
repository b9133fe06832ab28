/*
 * Shows an order's approval details in a list whose adapter is built from the presenter's order
 * info. When the detail arrives, onNext gives it to the adapter and passes its operations through
 * the overridable getOperations. It stores the result back on the order and asks the presenter
 * whether any operation exists. The "more" menu item is inflated hidden, only when the screen is
 * not modal, and is revealed only when operations exist. Choosing it opens the presenter's
 * operation list.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.OrderDetailAdapter;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.enums.ContractType;

import java.util.List;

public class OrderDetailActivity extends BaseOrderDetailActivity {

    @BindView(R.id.rv_approval)
    RecyclerView mRvApproval;

    private OrderDetailAdapter mDetailAdapter;
    /**
     * Stays null when the screen is modal or before the menu is created, which is why onNext
     * checks it.
     */
    @Nullable
    private MenuItem mMenuItem;

    @CallSuper
    @Override
    public void initViews(Bundle savedInstanceState) {
        mDetailAdapter = new OrderDetailAdapter(getDetailPresenter().getOrderInfo());
    }

    @CallSuper
    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The adapter is attached before delegating, so the list has its adapter before the base
        // setup runs.
        mRvApproval.setAdapter(mDetailAdapter);
        super.initDatas(savedInstanceState);
    }

    @CallSuper
    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isModality()) {
            getMenuInflater().inflate(R.menu.menu_more_black, menu);
            mMenuItem = menu.findItem(R.id.menu_more);
            // Hidden until onNext learns from the presenter that the order has operations.
            mMenuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_more) {
            getDetailPresenter().showMoreOperation();
        }
        return super.onOptionsItemSelected(item);
    }

    @CallSuper
    @Override
    public void onNext(OrderDetail orderDetail) {
        mDetailAdapter.setOrderDetail(orderDetail);
        // getOperations is the hook for subclasses to filter by contract type and status, and its
        // result is written back so setMoreOperation sees the filtered list.
        List<OrderDetail.Operation> operations = getOperations(orderDetail.getOperations(), orderDetail.getContractType(), orderDetail.getStatus());
        orderDetail.setOperations(operations);
        boolean haveOperation = getDetailPresenter().setMoreOperation(orderDetail);
        // Visibility is only ever switched on here; a later detail without operations does not
        // hide it again.
        if (mMenuItem != null && haveOperation) {
            mMenuItem.setVisible(true);
        }
    }

    /**
     * Returns the list unchanged by default.
     */
    protected List<OrderDetail.Operation> getOperations(List<OrderDetail.Operation> operations, ContractType contractType, ApprovalStatus status) {
        return operations;
    }

}
