/*
 * Search result adapter for DealOrder rows. The constructor flag picks between refund rows and
 * deal-list rows. Footer clicks call SearchDealListPresenter.clearRecords() after the base
 * handling.
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.DealListViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.RefundListViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.SearchViewHolder;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.enums.DealCate;
import com.pridania.app.dcontrol.presenter.SearchDealListPresenter;

public class SearchDealListAdapter extends RecordSearchAdapter<DealOrder, SearchViewHolder> {

    private boolean isRefund;

    public SearchDealListAdapter(boolean isRefund) {
        this.isRefund = isRefund;
    }

    @Override
    protected SearchViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        // isRefund is fixed at construction, so every row in one adapter uses the same holder
        // type: RefundListViewHolder, or DealListViewHolder with DealCate.DealList. viewType plays
        // no part.
        return isRefund? new RefundListViewHolder(parent) : new DealListViewHolder(parent, DealCate.DealList);
    }

    @Override
    protected void onItemBindViewHolder(SearchViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        SearchDealListPresenter.clearRecords();
    }
}
