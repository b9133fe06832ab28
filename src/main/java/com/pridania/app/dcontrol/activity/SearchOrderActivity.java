/*
 * Searches loan orders page by page and opens a loan detail screen for a tapped result. The
 * launching bundle's "status" and "labelId" values go to the presenter, which fetches the pages.
 * The adapter reaches performFiltering and publishResults through setFilterFactroy. Taps on
 * history records only refill the query text.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.deal.LoanDoneDetailActivity;
import com.pridania.app.dcontrol.activity.deal.LoanUnDoneDetailActivity;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchOrderAdapter;
import com.pridania.app.dcontrol.entity.LoanDoneEntityGroup;
import com.pridania.app.dcontrol.presenter.SearchOrderPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 贷款单搜索界面
 */
public class SearchOrderActivity extends SearchActivity implements SearchAdapter.FilterFactroy<LoanDoneEntityGroup> {
    private SearchOrderPresenter mOrderPresenter;
    private SearchOrderAdapter mOrderAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both keys fall back to -1 when the launching bundle lacks them.
        int partKey = getBundle().getInt("status", -1);
        int partValue = getBundle().getInt("labelId", -1);
        mOrderAdapter = new SearchOrderAdapter();
        mOrderPresenter = new SearchOrderPresenter(this, partKey, partValue);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setAdapter(mOrderAdapter);
        setQueryHint(R.string.hint_search_order);
        mOrderAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadHistoryRecords() {
        List<LoanDoneEntityGroup> orders = SearchOrderPresenter.getRecords();
        // An empty history list leaves the adapter as it is.
        if (!orders.isEmpty()) {
            mOrderAdapter.set(orders);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
        LoanDoneEntityGroup order = (LoanDoneEntityGroup) adapter.getItem(position);
        if (mOrderAdapter.isHistoryRecord()) {
            setQueryText(order.toString());
        } else {
            // Saves the query text, not the tapped order, to history before navigating.
            SearchOrderPresenter.putRecords(getQueryText());
            Bundle bundle = new Bundle();
            bundle.putInt("type", order.getType());
            bundle.putInt("loanAccountId", order.getId());
            // Status 2 opens LoanDoneDetailActivity and status 1 opens LoanUnDoneDetailActivity.
            // Any other status opens nothing, though the query has already been recorded.
            if (order.getStatus() == 2) {
                startActivity(LoanDoneDetailActivity.class, bundle);
            }
            if (order.getStatus() == 1) {
                startActivity(LoanUnDoneDetailActivity.class, bundle);
            }
        }
    }

    @Nullable
    @Override
    public List<LoanDoneEntityGroup> performFiltering(@Nullable CharSequence content, int pageNumber) {
        // Passes the page number and the possibly null query to the presenter, which was built
        // with the bundle's status and label id.
        return mOrderPresenter.request(pageNumber, content);
    }

    @Override
    public void publishResults(@Nullable CharSequence content, @Nullable List<LoanDoneEntityGroup> data, int pageNumber) {
        publishResults(data, pageNumber);
    }

    @Override
    protected int getContainerLayoutResId() {
        // Supplies activity_search_order as the container layout for this search screen.
        return R.layout.activity_search_order;
    }


}
