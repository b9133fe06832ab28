/*
 * Expandable search adapter for GovernorCustom.Custom items. It inherits the per-row expansion
 * state from SearchExpandableAdapter and builds each GovernorCustomViewHolder with the
 * hasOneKeyShare flag fixed at construction.
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.GovernorCustomViewHolder;
import com.pridania.app.dcontrol.entity.GovernorCustom;
import com.pridania.app.dcontrol.presenter.SearchCustomPresenter;

public class SearchGovernorCustomAdapter extends SearchExpandableAdapter<GovernorCustom.Custom, GovernorCustomViewHolder> {

    private final boolean hasOneKeyShare;

    public SearchGovernorCustomAdapter(boolean hasOneKeyShare) {
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @Override
    protected GovernorCustomViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new GovernorCustomViewHolder(parent, hasOneKeyShare);
    }

    @Override
    protected void onItemBindViewHolder(GovernorCustomViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        // This uses the same SearchCustomPresenter.clearRecords() call as the executive and plain
        // custom search adapters.
        SearchCustomPresenter.clearRecords();
    }
}
