/*
 * Search result adapter for DistributionStaff items, shown in ChannelViewHolder rows that bind
 * themselves from this adapter and a position. A footer click runs the base handling and then
 * calls SearchChannelPresenter.clearRecords().
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ChannelViewHolder;
import com.pridania.app.dcontrol.entity.DistributionStaff;
import com.pridania.app.dcontrol.presenter.SearchChannelPresenter;

public class SearchChannelAdapter extends RecordSearchAdapter<DistributionStaff, ChannelViewHolder> {
    @Override
    protected ChannelViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(parent);
    }

    @Override
    protected void onItemBindViewHolder(ChannelViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View v) {
        super.onClickFooter(v);
        SearchChannelPresenter.clearRecords();
    }
}
