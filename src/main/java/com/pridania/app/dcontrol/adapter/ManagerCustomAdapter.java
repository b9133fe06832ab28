/*
 * Adapter for a flat list of ShareCustom items in which group and child entries share one list.
 * Each group is drawn by a MajordomoCustomViewHolder and each child by an AmaldarCustomViewHolder.
 * Expand and collapse state lives in an ExpandablePresenter built with this adapter, and each
 * Expandable call is forwarded to it. The hasOneKeyShare flag fixed at construction is handed to
 * every holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.AmaldarCustomViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.MajordomoCustomViewHolder;
import com.pridania.app.dcontrol.entity.ShareCustom;
import com.pridania.app.dcontrol.impl.Expandable;
import com.pridania.app.dcontrol.presenter.ExpandablePresenter;

public class ManagerCustomAdapter extends ArrayAdapter<ShareCustom, BaseViewHolder>
        implements Expandable {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private boolean hasOneKeyShare;

    private ExpandablePresenter mPresenter;

    public ManagerCustomAdapter(boolean hasOneKeyShare) {
        this.hasOneKeyShare = hasOneKeyShare;
        mPresenter = new ExpandablePresenter(this);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's isGroup flag alone picks the type, 0 for a group and 1 for a child.
        // onCreateViewHolder and isExpanded both rely on this split.
        return getItem(position).isGroup() ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? new MajordomoCustomViewHolder(parent, hasOneKeyShare)
                : new AmaldarCustomViewHolder(parent, hasOneKeyShare);
    }

    @Override
    public void onContentChanged() {
        mPresenter.onContentChanged();
    }

    @Override
    public boolean isExpanded(int position) {
        // Child rows always report collapsed. The presenter is consulted only for group rows, so
        // its state never makes a child look expanded.
        return getItemViewType(position) != TYPE_CHILD && mPresenter.isExpanded(position);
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
