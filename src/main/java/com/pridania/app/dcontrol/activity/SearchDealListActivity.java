/*
 * Search screen for deal orders. The presenter decides whether the adapter shows refunds
 * (isRefund) and which hint applies (isIdentify). The adapter calls back into this activity as its
 * FilterFactroy: performFiltering makes a paged request through the presenter, and publishResults
 * passes the results to the base class. Tapping a history entry fills the query. Tapping a result
 * saves the query and opens the order detail, built as refund or deal info depending on the
 * "orderType" extra.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchDealListAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.OrderType;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;
import com.pridania.app.dcontrol.presenter.SearchDealListPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class SearchDealListActivity extends SearchActivity implements SearchAdapter.FilterFactroy<DealOrder> {

    private SearchDealListPresenter mOrderPresenter;
    private SearchDealListAdapter mOrderAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mOrderPresenter = new SearchDealListPresenter(this);
        // The adapter's refund mode comes from the presenter, so the presenter must be created
        // first.
        mOrderAdapter = new SearchDealListAdapter(mOrderPresenter.isRefund());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The identify flag only changes the hint; the request and adapter stay the same.
        setQueryHint(mOrderPresenter.isIdentify() ? R.string.hint_search_identify_deal_order : R
                .string.hint_search_deal_order);
        setAdapter(mOrderAdapter);
        mOrderAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadHistoryRecords() {
        List<DealOrder> historyRecords = SearchDealListPresenter.getRecords();
        if (!historyRecords.isEmpty()) {
            mOrderAdapter.set(historyRecords);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View v, int position, long id) {
        DealOrder dealOrder = (DealOrder) adapter.getItem(position);
        if (mOrderAdapter.isHistoryRecord()) {
            // A history entry becomes the new query text.
            setQueryText(dealOrder.toString());
        } else {
            SearchDealListPresenter.putRecords(getQueryText());
            // The order type is read from this activity's own extras; any value other than
            // RefundOrder, including a missing one, opens the order as a deal.
            OrderType orderType = (OrderType) BundleCompat.getSerializable(this, "orderType");
            OrderDetailPresenter.openOrderDetail(getContext(),
                    orderType == OrderType.RefundOrder ? OrderInfos.createRefund(dealOrder) : OrderInfos.createDeal(dealOrder));
        }
    }

    @Override
    @Nullable
    public List<DealOrder> performFiltering(@Nullable CharSequence constraint, int page) {
        // Paging is left enabled here, so the page number reaches the presenter.
        return mOrderPresenter.request(page, constraint);
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, @Nullable List<DealOrder> dealOrders, int page) {
        publishResults(dealOrders, page);
    }
}
