/*
 * Builds a deal-creation form as a list. A presenter created from this activity supplies the
 * contract type and houses type, and these configure the form adapter before the list is attached.
 * The submit menu item hands the adapter's assembled order to the presenter. Order details
 * arriving through onNext fill buyer and house sections, and an error closes the screen.
 * requestOrderDetail and getEstateExpensesRule give other code access to the presenter through the
 * activity.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.entity.EstateExpensesRule;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;

import rx.Observer;

public class CreateDealActivity extends BaseActivity implements Observer<OrderDetail> {

    @BindView(R.id.rv_deal)
    RecyclerView mRvDeal;

    private CreateDealAdapter mDealAdapter;
    private CreateDealPresenter mPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter must exist before the adapter, because the adapter's contract type and
        // houses type are read from it.
        mPresenter = new CreateDealPresenter(this);
        ContractType contractType = mPresenter.getContractType();
        HousesType housesType = mPresenter.getHousesType();
        // The adapter receives this activity, which lets it reach requestOrderDetail and
        // getEstateExpensesRule.
        mDealAdapter = new CreateDealAdapter(this, contractType, housesType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvDeal.setAdapter(mDealAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_create_deal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            // The presenter only receives the order the adapter currently holds; the item still
            // falls through to the superclass handler afterwards.
            mPresenter.submit(mDealAdapter.getNewDealOrder());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any failure while loading the order detail closes the screen instead of leaving a
        // half-filled form.
        finish();
    }

    @Override
    public void onNext(OrderDetail orderDetail) {
        // The detail is stored first, then buyer info and house sections are derived from the same
        // object.
        mDealAdapter.setOrderDetail(orderDetail);
        DealInlet dealInlet = mPresenter.getDealInlet();
        // True only for the FromOrder and FromCustom entry points; every other inlet passes false
        // to both handlers below.
        boolean fromOrderOrCustom = dealInlet == DealInlet.FromOrder || dealInlet == DealInlet.FromCustom;
        mDealAdapter.handleBuyerInfo(orderDetail, mPresenter.getHousesType(), fromOrderOrCustom);
        mDealAdapter.handleHouse(orderDetail, fromOrderOrCustom);
    }

    /**
     * Forwards to the presenter with the caller's own observer, so the result goes to that
     * observer and not to this activity's onNext.
     */
    public void requestOrderDetail(int orderId, Observer<OrderDetail> observer) {
        mPresenter.requestOrderDetail(orderId, observer);
    }

    /**
     * May return null, so callers must handle a missing rule.
     */
    @Nullable
    public EstateExpensesRule getEstateExpensesRule() {
        return mPresenter.getEstateExpensesRule();
    }

}
