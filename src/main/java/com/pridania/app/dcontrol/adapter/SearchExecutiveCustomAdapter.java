/*
 * Search result adapter for Supervisor items, shown in ExecutiveCustomViewHolder rows. Each row is
 * built with the hasOneKeyShare flag that was fixed at construction.
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ExecutiveCustomViewHolder;
import com.pridania.app.dcontrol.entity.Supervisor;
import com.pridania.app.dcontrol.presenter.SearchCustomPresenter;

public class SearchExecutiveCustomAdapter extends RecordSearchAdapter<Supervisor, ExecutiveCustomViewHolder> {

    private final boolean hasOneKeyShare;

    public SearchExecutiveCustomAdapter(boolean hasOneKeyShare) {
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @Override
    protected ExecutiveCustomViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExecutiveCustomViewHolder(parent, hasOneKeyShare);
    }

    @Override
    protected void onItemBindViewHolder(ExecutiveCustomViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        // This adapter calls SearchCustomPresenter here too, the same presenter that
        // SearchCustomAdapter and SearchGovernorCustomAdapter call, not a presenter of its own.
        SearchCustomPresenter.clearRecords();
    }
}
