/*
 * Base for finance order detail screens. Subclasses supply the adapter, fill in the confirm action
 * and read the presenter. Before content is set, it builds the subclass adapter and a
 * FinanceOrderDetailPresenter. initDatas then shows the confirm area only while the notify status
 * is NotDone, and attaches the adapter. The options menu offers a contract view that the presenter
 * opens.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BaseFinanceOrderDetailAdapter;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.presenter.FinanceOrderDetailPresenter;

/**
 * 财务订单详情页面的基类
 */

public abstract class BaseFinanceOrderDetailActivity extends BaseActivity {

    /**
     * Assigned in onSetContentViewBefore, so getNotifyStatus and getDetailPresenter work only
     * after that step.
     */
    private FinanceOrderDetailPresenter mDetailPresenter;

    @BindView(R.id.rv_refund_info)
    RecyclerView mRvRefundInfo;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Nullable because it holds whatever the subclass returns from getOrderDetailAdapter.
     */
    @Nullable
    private BaseFinanceOrderDetailAdapter<?> mDetailAdapter;

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // Both objects are created before the layout is set. They are therefore ready by the time
        // initDatas uses them.
        mDetailAdapter = getOrderDetailAdapter();
        mDetailPresenter = new FinanceOrderDetailPresenter(this);

        return super.onSetContentViewBefore(savedInstanceState);
    }

    /**
     * The confirm button's parent, not the button itself, is shown or hidden. Any status other
     * than NotDone hides that whole area.
     */
    @Override
    @CallSuper
    public void initDatas(Bundle savedInstanceState) {
        ((View) mBtnConfirm.getParent()).setVisibility(getNotifyStatus() == NotifyStatus.NotDone ?
                View.VISIBLE : View.GONE);

        // Subclasses overriding initDatas must call this, per @CallSuper, or the list gets no
        // adapter.
        mRvRefundInfo.setAdapter(mDetailAdapter);
    }

    /**
     * Empty default. The generated binding calls it on a confirm tap, and subclasses override it
     * to act.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
    }

    /**
     * Final so every subclass shares the one layout that holds rv_refund_info and btn_confirm.
     */
    @Override
    public final Object getContainerLayout() {
        return R.layout.activity_finance_order_detail;
    }

    protected NotifyStatus getNotifyStatus() {
        return mDetailPresenter.getNotifyStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_see_purchase_contract, menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected abstract BaseFinanceOrderDetailAdapter getOrderDetailAdapter();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the contract item is handled here; every item still reaches the superclass
        // afterwards.
        if (item.getItemId() == R.id.menu_see_purchase_contract) { // 跳转到合同详情
            mDetailPresenter.seeContractDetail();
        }

        return super.onOptionsItemSelected(item);
    }

    protected FinanceOrderDetailPresenter getDetailPresenter() {

        return mDetailPresenter;
    }

    /**
     * Empty onError and onCompleted give subclasses no-op observer callbacks to override.
     */
    public void onError(Throwable e) {

    }

    public void onCompleted() {

    }
}
