/*
 * Search result adapter for CreditRecordWrap.CreditRecord items, shown in
 * CreditRecordSubViewHolder rows. A footer click runs the base handling and then calls
 * SearchCreditRecordPresenter.clearRecords().
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CreditRecordSubViewHolder;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;
import com.pridania.app.dcontrol.presenter.SearchCreditRecordPresenter;

public class SearchCreditRecordAdapter extends RecordSearchAdapter<CreditRecordWrap.CreditRecord, CreditRecordSubViewHolder> {

    @Override
    protected CreditRecordSubViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row holder is built with false as its second argument; viewType is ignored.
        return new CreditRecordSubViewHolder(parent, false);
    }

    @Override
    protected void onItemBindViewHolder(CreditRecordSubViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        SearchCreditRecordPresenter.clearRecords();
    }
}
