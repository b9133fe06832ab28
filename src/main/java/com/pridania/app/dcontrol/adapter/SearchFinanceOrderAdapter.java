/*
 * Search result adapter for FinanceOrder items. The row holder depends on the NotifyStatus and
 * WorkType passed to the constructor, and both values are handed on to each notify row. A footer
 * click calls SearchFinanceOrderPresenter.clearRecords() after the base handling.
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.InvalidViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.ReceiptRefundNotifyViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.SearchViewHolder;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.presenter.SearchFinanceOrderPresenter;

public class SearchFinanceOrderAdapter extends RecordSearchAdapter<FinanceOrder, SearchViewHolder> {

    private NotifyStatus mNotifyStatus;
    private WorkType mWorkType;

    public SearchFinanceOrderAdapter(NotifyStatus notifyStatus, WorkType workType) {
        mNotifyStatus = notifyStatus;
        mWorkType = workType;
    }

    @Override
    protected SearchViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the MakeCollections work type with a null status produces InvalidViewHolder rows.
        // Every other combination, including a null status with any other work type, reaches
        // ReceiptRefundNotifyViewHolder. The choice is the same for all rows of one adapter.
        if (mWorkType == WorkType.MakeCollections && mNotifyStatus == null) {
            return new InvalidViewHolder(parent);
        }
        return new ReceiptRefundNotifyViewHolder(parent, mNotifyStatus, mWorkType);
    }

    @Override
    protected void onItemBindViewHolder(SearchViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        SearchFinanceOrderPresenter.clearRecords();
    }
}
