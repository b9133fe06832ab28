/*
 * Searches approval orders, either across all contract types or within one. Without a
 * "contractType" extra the screen shows six category buttons, and each one reopens this same
 * activity scoped to its type. With the extra, the buttons are hidden and the query hint names the
 * type. The adapter calls performFiltering with a query and a page, that request goes to the
 * presenter, and the results come back through publishResults. Before a search the list shows
 * stored history: tapping a history entry refills the query, while tapping a result saves the
 * query and opens the order's approval detail.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchApprovalOrderAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;
import com.pridania.app.dcontrol.presenter.SearchApprovalOrderPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class SearchApprovalOrderActivity extends BaseSearchActivity implements SearchAdapter.FilterFactroy<ApprovalOrder>{


    @BindView(R.id.layout_order_cate) View mLayoutOrderCate;
    /**
     * Null when no extra was passed; the search then spans all types and the category buttons
     * appear.
     */
    @Nullable private ContractType mContractType;
    private SearchApprovalOrderAdapter mOrderAdapter;
    private SearchApprovalOrderPresenter mOrderPresenter;

    @Override
    protected int getContainerLayoutResId() {
        return R.layout.activity_search_approval_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mContractType = (ContractType) BundleCompat.getSerializable(this, "contractType");

        mOrderAdapter = new SearchApprovalOrderAdapter();

        mOrderPresenter = new SearchApprovalOrderPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setAdapter(mOrderAdapter);
        // The back control shows only for a scoped search.
        setBackVisible(mContractType != null);
        if (mContractType == null) {
            mLayoutOrderCate.setVisibility(View.VISIBLE);
            setQueryHint(R.string.hint_search_approval_order);
        } else {
            mLayoutOrderCate.setVisibility(View.GONE);
            // The hint is a format string filled with the type's display name.
            setQueryHint(getString(R.string.hint_search_approval_order_, mContractType.name));
        }
        // Makes this activity the adapter's filter source, so the adapter's filtering calls
        // performFiltering and publishResults.
        mOrderAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_subscribe, R.id.btn_identify, R.id.btn_signed, R.id.btn_back_house, R.id.btn_back_identify, R.id.btn_back_subscribe})
    public void onViewClicked(View view) {
        // Each of the six bound ids maps to exactly one type: three plain types and three refund
        // types.
        ContractType contractType = null;
        switch (view.getId()) {
            case R.id.btn_signed:
                contractType = ContractType.Signed;
                break;
            case R.id.btn_identify:
                contractType = ContractType.Identify;
                break;
            case R.id.btn_subscribe:
                contractType = ContractType.Subscribe;
                break;

            case R.id.btn_back_house:
                contractType = ContractType.RefundSigned;
                break;
            case R.id.btn_back_identify:
                contractType = ContractType.RefundIdentify;
                break;
            case R.id.btn_back_subscribe:
                contractType = ContractType.RefundSubscribe;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractType", contractType);
        // Opens a new copy of this screen scoped to the chosen type rather than filtering in
        // place.
        startActivity(SearchApprovalOrderActivity.class, bundle);
    }

    @Override
    public void onLoadHistoryRecords() {
        List<ApprovalOrder> records = SearchApprovalOrderPresenter.getRecords();
        // An empty history leaves the adapter's current items untouched.
        if (!records.isEmpty()) {
            mOrderAdapter.set(records);
        }
        // The category buttons reappear only for an unscoped search.
        mLayoutOrderCate.setVisibility(mContractType == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(IArrayAdapter mAdapter, View v, int position, long id) {
        DealOrder mOrder = (DealOrder) mAdapter.getItem(position);
        // In history mode the tapped record's toString becomes the new query. Otherwise the
        // current query text is saved to history and the order's approval detail is opened.
        if (mOrderAdapter.isHistoryRecord()) {
            setQueryText(mOrder.toString());
        } else {
            SearchApprovalOrderPresenter.putRecords(getQueryText());
            OrderDetailPresenter.openOrderDetail(getContext(), OrderInfos.createApproval(mOrder));
        }
    }

    @Nullable
    @Override
    public List<ApprovalOrder> performFiltering(@Nullable CharSequence constraint, int page) {
        // Runs the page request through the presenter with the current type, which is null for an
        // unscoped search.
        return mOrderPresenter.request(page, constraint, mContractType);
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, @Nullable List<ApprovalOrder> result, int page) {
        // Any result, even an empty or null one, hides the category buttons before the list is
        // updated.
        mLayoutOrderCate.setVisibility(View.GONE);
        publishResults(result, page);
    }
}
