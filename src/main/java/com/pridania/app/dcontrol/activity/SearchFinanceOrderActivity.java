/*
 * Searches finance orders page by page and opens the matching detail screen for a tapped result.
 * The presenter holds the notify status and work type and fetches pages. The adapter is built from
 * those same two values and calls back into performFiltering and publishResults once
 * setFilterFactroy registers this activity. While the adapter shows history records, a tap only
 * copies the record into the query. Otherwise the query is saved to history and the tap is routed
 * by work type and status to one of four detail screens.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchFinanceOrderAdapter;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.presenter.SearchFinanceOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

/**
 * 财务单搜索界面
 */
public class SearchFinanceOrderActivity extends SearchActivity implements SearchAdapter.FilterFactroy<FinanceOrder> {
    /**
     * Created in initViews before the adapter, because the adapter's constructor reads the
     * presenter's notify status and work type.
     */
    private SearchFinanceOrderPresenter mOrderPresenter;
    private SearchFinanceOrderAdapter mOrderAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mOrderPresenter = new SearchFinanceOrderPresenter(this);
        mOrderAdapter = new SearchFinanceOrderAdapter(mOrderPresenter.getNotifyStatus(), mOrderPresenter.getWorkType());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setQueryHint(R.string.hint_search_finance_order);
        setAdapter(mOrderAdapter);
        // Registers this activity as the adapter's filter factory, so searches reach
        // performFiltering and publishResults below.
        mOrderAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public void onLoadHistoryRecords() {
        List<FinanceOrder> orders = SearchFinanceOrderPresenter.getRecords();
        // An empty history list leaves the adapter's current contents unchanged.
        if (!orders.isEmpty()) {
            mOrderAdapter.set(orders);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
        FinanceOrder order = (FinanceOrder) adapter.getItem(position);
        // In history mode the tapped item is a past query, so its text refills the search box
        // instead of opening a detail screen.
        if (mOrderAdapter.isHistoryRecord()) {
            setQueryText(order.toString());
        } else {
            // Stores the current query text, not the tapped order, as a history record.
            SearchFinanceOrderPresenter.putRecords(getQueryText());
            Bundle bundle = getRefundParams(order);
            NotifyStatus status = mOrderPresenter.getNotifyStatus();
            // Refund opens the refunded screen for Done and the no-refund screen for NotDone.
            // MakeCollections opens the taked screen for null or Done and the no-take screen for
            // NotDone. Any other combination opens nothing.
            switch (mOrderPresenter.getWorkType()) {
                case Refund:
                    switch (status) {
                        case Done:
                            IIntentCompat.startActivity(getContext(), FinanceRefundedDetailActivity.class, bundle);
                            break;
                        case NotDone:
                            IIntentCompat.startActivity(getContext(), FinanceNoRefundDetailActivity.class, bundle);
                            break;
                    }
                    break;
                case MakeCollections:
                    // The null check comes first because switching on a null enum throws
                    // NullPointerException.
                    if (status == null) {
                        IIntentCompat.startActivity(getContext(), FinanceTakedDetailActivity.class, bundle);
                    } else {
                        switch (status) {
                            case Done:
                                IIntentCompat.startActivity(getContext(), FinanceTakedDetailActivity.class, bundle);
                                break;
                            case NotDone:
                                IIntentCompat.startActivity(getContext(), FinanceNoTakeDetailActivity.class, bundle);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Nullable
    @Override
    public List<FinanceOrder> performFiltering(@Nullable CharSequence content, int pageNumber) {
        // Delegates to the presenter with the page number and the raw query, which may be null.
        return mOrderPresenter.request(pageNumber, content);
    }

    @Override
    public void publishResults(@Nullable CharSequence content, @Nullable List<FinanceOrder> data, int pageNumber) {
        publishResults(data, pageNumber);
    }

    /**
     * Packs the tapped order for the detail screens: its record id, the presenter's notify status
     * (possibly null) as "approvalStatus", an approval OrderInfos parcel, and the valid cost types
     * as their enum constant names.
     */
    public Bundle getRefundParams(FinanceOrder order) {
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", order.getRecordId());
        bundle.putSerializable("approvalStatus", mOrderPresenter.getNotifyStatus());
        bundle.putParcelable("orderInfo", OrderInfos.createApproval(order));
        List<String> costTypeNames = Stream.of(order.getValidCostTypes()).map(Enum::name).collect(Collectors.toList());
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
        ArrayList<String> costTypes = new ArrayList<>(costTypeNames);
        bundle.putStringArrayList("validCostTypes", costTypes);
        return bundle;
    }
}
