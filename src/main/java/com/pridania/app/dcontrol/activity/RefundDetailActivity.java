/*
 * Detail screen for an order under refund: it shows the order in a RecyclerView through
 * OrderDetailAdapter, labels the confirm button by contract type and offers two bottom dialogs.
 * The confirm button opens the refund choices, original card or not. The more menu opens a dialog
 * whose single entry shows the order as an identify order. Both dialogs report to one onItemClick,
 * which tells them apart by reference. The order detail is fetched in initDatas, and this activity
 * observes the reply and passes it to the adapter.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.OrderDetailAdapter;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.presenter.DealDetailPresenter;
import com.pridania.app.dcontrol.presenter.RefundDetailPresenter;

import rx.Observer;

public class RefundDetailActivity extends BaseActivity implements BottomOperationDialog.OnItemClickListener, Observer<OrderDetail> {

    @BindView(R.id.rv_deal)
    RecyclerView mRvApproval;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private RefundDetailPresenter mDetailPresenter;
    private OrderDetailAdapter mDetailAdapter;
    private BottomOperationDialog mRefundDialog;
    private BottomOperationDialog mMoreDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mDetailPresenter = new RefundDetailPresenter(this);
        // The adapter starts from the order info the presenter holds and is given the full detail
        // later in onNext.
        mDetailAdapter = new OrderDetailAdapter(mDetailPresenter.getOrderInfo());
        mRefundDialog = new BottomOperationDialog(this);
        mMoreDialog = new BottomOperationDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvApproval.setAdapter(mDetailAdapter);
        mRefundDialog.set(R.array.array_refund_detail_more);
        mMoreDialog.set(new String[]{getString(R.string.btn_see_identify_order)});
        // Identify, Subscribe and Signed each get their own button label; any other contract type
        // keeps the label from the layout.
        switch (mDetailPresenter.getOrderInfo().contractType) {
            case Identify:
                mBtnConfirm.setText(R.string.btn_apply_refund_identify);
                break;
            case Subscribe:
                mBtnConfirm.setText(R.string.btn_apply_refund_subscribe);
                break;
            case Signed:
                mBtnConfirm.setText(R.string.btn_apply_refund_signed);
                break;
        }
        mDetailPresenter.getOrderDetail(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefundDialog.setOnItemClickListener(this);
        mMoreDialog.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            mMoreDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {
        switch (position) {
            case 0:
                // Both dialogs can report position 0, so the dialog reference decides: the more
                // dialog opens the detail as an identify order, and the refund dialog opens the
                // original-card refund screen.
                if (dialog == mMoreDialog) {
                    DealDetailPresenter.openDealDetail(this, OrderInfos.create(mDetailPresenter.getOrderInfo(), ContractType.Identify));
                } else {
                    startActivity(OriginalCardRefundActivity.class);
                }
                break;
            // Not split by dialog, because the more dialog is given only one entry.
            case 1:
                startActivity(NonOriginalCardRefundActivity.class);
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        mRefundDialog.show();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(OrderDetail orderDetail) {
        // The full detail goes to the adapter, which already holds the order info it was
        // constructed with.
        mDetailAdapter.setOrderDetail(orderDetail);
    }
}
