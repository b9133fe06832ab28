/*
 * Shows one refund order: an approval list, an adopt/refuse bar and an optional overflow action,
 * all driven by the OrderDetail that the base detail flow delivers to onNext. onNext decides
 * whether the approval bar is visible and how the overflow item behaves. That item exists only
 * when the screen is not modal, because onCreateOptionsMenu skips inflation otherwise. Approving
 * takes two steps: a button click records the chosen ApprovalStatus and opens a remarks editor,
 * then onEditImageTextResult sends that status with the remarks and closes the screen on success.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RefundOrderDetailAdapter;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.compat.TextEditCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.SubmitApprovalParams;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;

import java.util.List;

public class RefundOrderDetailActivity extends BaseOrderDetailActivity {

    /**
     * Null when the screen is modal or before the menu is created, so each use checks for null.
     */
    @Nullable private MenuItem mMenuItem;
    @BindView(R.id.rv_approval) RecyclerView mRvApproval;
    @BindView(R.id.layout_operation) LinearLayout mLayoutOperation;
    private RefundOrderDetailAdapter mDetailAdapter;
    /**
     * The last detail received in onNext; the overflow handler reads it to choose between the
     * purchase-contract view and the more-operations list.
     */
    @Nullable private OrderDetail mOrderDetail;
    /**
     * Set by the adopt or refuse button and read when the remarks come back; null means no button
     * has been pressed yet.
     */
    @Nullable private ApprovalStatus mApproval;
    @Override
    public void initViews(Bundle savedInstanceState) {
        // 默认隐藏
        mLayoutOperation.setVisibility(View.GONE);

        // The adapter is given the same presenter the activity uses.
        mDetailAdapter = new RefundOrderDetailAdapter(getDetailPresenter());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The adapter is attached before the base initDatas runs, so it is in place for whatever
        // data step the base class performs.
        mRvApproval.setAdapter(mDetailAdapter);
        super.initDatas(savedInstanceState);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_refund_order_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(!isModality()){
            getMenuInflater().inflate(R.menu.menu_more_black, menu);
            mMenuItem = menu.findItem(R.id.menu_more);
            // Hidden until onNext knows whether there is anything to show.
            mMenuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_more:
                OrderDetailPresenter mPresenter = getDetailPresenter();
                // For a finance refund, the item opens the superior order's detail instead, and
                // the method returns false without calling the base handler.
                if(mOrderDetail != null && mPresenter.isFinanceRefund(mOrderDetail)){
                    OrderCompat.seeModalityOrderDetail(this, mOrderDetail.getSuperiorOrderId());
                    return false;
                } else {
                    mPresenter.showMoreOperation();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_adopt, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_adopt:
                mApproval = ApprovalStatus.Adopt;
                // No preset remarks are passed; the result arrives in onEditImageTextResult.
                TextEditCompat.editRemakrs(this, null, false);
                break;
            case R.id.btn_refuse:
                mApproval = ApprovalStatus.Reject;
                TextEditCompat.editRemakrs(this, null, false);
                break;
        }
    }

    @Override
    public void onEditImageTextResult(@Nullable List<String> imagePaths, @Nullable String remarks) {
        // Reads the order from the presenter rather than from the mOrderDetail field. If that
        // order or the chosen status is missing, nothing is sent, and image paths are never sent.
        OrderDetail mOrderDetail = getDetailPresenter().getOrderDetail();
        if(mOrderDetail == null || mApproval == null){
            return;
        }

        // Only the order id, the remarks and the status from the button are submitted; the screen
        // closes once the callback runs.
        HttpMethods.submitApproval(this, new SubmitApprovalParams(mOrderDetail.getId(), remarks, mApproval), result -> finish());
    }

    @Override
    public void onNext(OrderDetail mOrderDetail) {
        // Stores the detail for the overflow handler and hands it to the adapter in one step.
        mDetailAdapter.setOrderDetail(this.mOrderDetail = mOrderDetail);
        OrderDetailPresenter mPresenter = getDetailPresenter();
        mLayoutOperation.setVisibility(mPresenter.isShowApproval(mOrderDetail) ?  View.VISIBLE : View.GONE);
        // A finance refund turns the overflow item into a text-only "see purchase contract" entry;
        // the icon is removed so the title shows.
        if(mPresenter.isFinanceRefund(mOrderDetail) && mMenuItem != null){
            mMenuItem.setTitle(R.string.btn_see_purchase_contract);
            mMenuItem.setVisible(true);
            mMenuItem.setIcon(null);
        } else {
            // setMoreOperation both prepares the operations and reports whether any exist; if
            // there are none, the item keeps its current visibility.
            boolean hasMoreOperation = mPresenter.setMoreOperation(mOrderDetail);
            if(mMenuItem != null && hasMoreOperation){
                mMenuItem.setVisible(true);
            }

        }
    }
}
