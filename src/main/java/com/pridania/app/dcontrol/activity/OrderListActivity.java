/*
 * Narrows the deal list to orders of one non-refund contract type, read from the bundle under
 * "contractType". The title and search hint depend on the type. Pages of ten orders are requested
 * using the search view's current text, and a tapped order opens its detail through the presenter.
 * The options menu is shown with no items of its own.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealCate;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Subscriber;

public class OrderListActivity extends DealListActivity implements SearchView.OnQueryTextListener {

    private ContractType mContractType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mContractType = BundleCompat.getSerializable(this, "contractType");
        // A missing or refund type closes the screen, and the return skips the title switch;
        // initDatas repeats the null check because finishing does not stop the later setup calls.
        if (mContractType == null || mContractType.isRefund()) {
            finish();
            return;
        }
        // Any other non-refund type keeps the default title.
        switch (mContractType) {
            case Identify:
                setTitle(R.string.title_identify_list);
                break;
            case Subscribe:
                setTitle(R.string.title_subscribe_list);
                break;
            case Signed:
                setTitle(R.string.title_signed_list);
                break;
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        super.initDatas(savedInstanceState);
        if (mContractType == null) {
            return;
        }
        // Identify orders get their own hint, and every other type gets the signing hint.
        if (mContractType.isIdentify()) {
            mSearchView.setQueryHint(getString(R.string.hint_search_identify_order));
        } else {
            mSearchView.setQueryHint(getString(R.string.hint_search_sign_order));
        }
    }

    @Override
    protected Subscriber<?> request(int pageIndex, CharSequence query) {
        // The page size is fixed at 10, and the search text comes from mSearchView rather than the
        // query argument.
        return HttpMethods.getDealOrders(null, mContractType, pageIndex, 10, mSearchView.getQuery(), this);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The tapped DealOrder is wrapped by OrderInfos.createRefund before the detail screen is
        // opened.
        OrderDetailPresenter.openOrderDetail(this, OrderInfos.createRefund((DealOrder) adapter.getItem(position)));
    }

    @NonNull
    @Override
    protected DealCate getDealCate() {
        return DealCate.OrderList;
    }

    /**
     * Final accessor so subclasses can read the type without changing how it is set.
     */
    protected final ContractType getContractType() {
        return mContractType;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without calling super displays the menu but adds no items from the parent
        // class.
        return true;
    }
}
