/*
 * Search result adapter for LoanDoneEntityGroup items, shown in SearchOrderViewHoler rows that
 * bind themselves by position. A footer click runs the base handling and then calls
 * SearchOrderPresenter.clearRecords().
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.SearchOrderViewHoler;
import com.pridania.app.dcontrol.entity.LoanDoneEntityGroup;
import com.pridania.app.dcontrol.presenter.SearchOrderPresenter;

public class SearchOrderAdapter extends RecordSearchAdapter<LoanDoneEntityGroup, SearchOrderViewHoler> {
    @Override
    protected SearchOrderViewHoler onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchOrderViewHoler(parent);
    }

    @Override
    protected void onItemBindViewHolder(SearchOrderViewHoler holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View v) {
        super.onClickFooter(v);
        SearchOrderPresenter.clearRecords();
    }
}
