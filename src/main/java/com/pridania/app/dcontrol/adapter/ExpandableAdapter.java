/*
 * Gives an array-backed adapter the Expandable contract by forwarding every expanded, collapsed,
 * toggle and content-changed call unchanged to one ExpandablePresenter created around this
 * adapter. Subclasses pick the item type and a view holder derived from ExpandableViewHolder.
 */
package com.pridania.app.dcontrol.adapter;

import com.pridania.app.dcontrol.adapter.viewholder.ExpandableViewHolder;
import com.pridania.app.dcontrol.impl.Expandable;
import com.pridania.app.dcontrol.presenter.ExpandablePresenter;

public abstract class ExpandableAdapter<T, VH extends ExpandableViewHolder> extends ArrayAdapter<T, VH> implements Expandable {
    private ExpandablePresenter mPresenter;

    /**
     * Package-private, so only subclasses in this package can be built; the presenter is handed
     * this adapter as its Expandable.
     */
    ExpandableAdapter() {
        mPresenter = new ExpandablePresenter(this);
    }

    @Override
    public void onContentChanged() {
        mPresenter.onContentChanged();
    }

    @Override
    public boolean isExpanded(final int position) {
        return mPresenter.isExpanded(position);
    }

    @Override
    public void setExpanded(final int position) {
        mPresenter.setExpanded(position);
    }

    @Override
    public void setCollapsed(final int position) {
        mPresenter.setCollapsed(position);
    }

    @Override
    public void switchExpandedStatus(final int position) {
        mPresenter.switchExpandedStatus(position);
    }
}
