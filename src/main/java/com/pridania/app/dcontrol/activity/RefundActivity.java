/*
 * Order detail screen with a refund action added on top of OrderDetailActivity. Each lifecycle
 * hook calls its super version first, then adds a hidden confirm button and a bottom dialog of
 * refund choices. The button appears only once the loaded order is adopted, and picking an entry
 * opens either the original-card or the non-original-card refund screen with parameters from
 * RefundPresenter.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.presenter.RefundPresenter;

public class RefundActivity extends OrderDetailActivity implements BottomOperationDialog.OnItemClickListener {

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private RefundPresenter mDetailPresenter;
    private BottomOperationDialog mRefundDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mDetailPresenter = new RefundPresenter(this);
        mRefundDialog = new BottomOperationDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        super.initDatas(savedInstanceState);
        mRefundDialog.set(R.array.array_refund_detail_more);
        // Hidden until onNext reports an adopted order, so no refund can be started before the
        // detail arrives.
        mBtnConfirm.setVisibility(View.GONE);
        mBtnConfirm.setText(mDetailPresenter.getOperationText());
        // This activity is the observer, so the reply arrives in onNext below.
        mDetailPresenter.getOrderDetail(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        mRefundDialog.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void onNext(OrderDetail orderDetail) {
        super.onNext(orderDetail);
        // Super runs first so the parent fills in the detail; visibility is then recomputed on
        // every reply.
        mBtnConfirm.setVisibility(orderDetail.isAdopted() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {
        // Positions follow the order of R.array.array_refund_detail_more; both targets receive the
        // same refund params.
        switch (position) {
            case 0:
                startActivity(OriginalCardRefundActivity.class, mDetailPresenter.getRefundParams());
                break;
            case 1:
                startActivity(NonOriginalCardRefundActivity.class, mDetailPresenter.getRefundParams());
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        mRefundDialog.show();
    }
}
