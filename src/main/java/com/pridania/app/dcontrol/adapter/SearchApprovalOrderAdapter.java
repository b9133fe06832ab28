/*
 * Search result adapter for ApprovalOrder items. It creates a SearchApprovalOrderViewHoler for
 * each row, and each holder binds itself from this adapter and the row position. A footer click
 * runs the base handling and then calls SearchApprovalOrderPresenter.clearRecords().
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.SearchApprovalOrderViewHoler;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.presenter.SearchApprovalOrderPresenter;

public class SearchApprovalOrderAdapter extends RecordSearchAdapter<ApprovalOrder, SearchApprovalOrderViewHoler> {
    @Override
    protected SearchApprovalOrderViewHoler onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchApprovalOrderViewHoler(parent);
    }

    @Override
    protected void onItemBindViewHolder(SearchApprovalOrderViewHoler holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        // This static call runs only after the base footer handling has returned.
        SearchApprovalOrderPresenter.clearRecords();
    }
}
