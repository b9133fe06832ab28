/*
 * Lists ChannelGroupImpl items in rows that can be expanded or collapsed. Each expansion query and
 * change, and each content-change notice, is handed to one ExpandablePresenter built with this
 * adapter, which keeps the per-position state.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ChannelGroupViewHolder;
import com.pridania.app.dcontrol.entity.ChannelGroupImpl;
import com.pridania.app.dcontrol.impl.Expandable;
import com.pridania.app.dcontrol.presenter.ExpandablePresenter;

public class ChooseChannelAdapter extends ArrayAdapter<ChannelGroupImpl, ChannelGroupViewHolder> implements Expandable {
    /**
     * Created with this adapter as its Expandable and kept for the adapter's whole life, so the
     * expansion state lives here and not in the rows.
     */
    private ExpandablePresenter mPresenter = new ExpandablePresenter(this);

    @Override
    @NonNull
    public ChannelGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelGroupViewHolder(parent);
    }

    @Override
    public void onContentChanged() {
        mPresenter.onContentChanged();
    }
    
    @Override
    public boolean isExpanded(int position) {
        return mPresenter.isExpanded(position);
    }

    @Override
    public void setExpanded(int position) {
        mPresenter.setExpanded(position);
    }

    @Override
    public void setCollapsed(int position) {
        mPresenter.setCollapsed(position);
    }

    @Override
    public void switchExpandedStatus(int position) {
        mPresenter.switchExpandedStatus(position);
    }
}
