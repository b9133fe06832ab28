/*
 * Abstract base for search adapters whose rows can expand and collapse. All expansion state and
 * content-change handling are passed to one ExpandablePresenter created with this adapter.
 * Subclasses supply only row creation and binding, while holders query and change expansion
 * through the Expandable methods.
 */
package com.pridania.app.dcontrol.adapter;

import com.pridania.app.dcontrol.adapter.viewholder.SearchExpandableViewHolder;
import com.pridania.app.dcontrol.entity.Record;
import com.pridania.app.dcontrol.impl.Expandable;
import com.pridania.app.dcontrol.presenter.ExpandablePresenter;

public abstract class SearchExpandableAdapter<T extends Record, VH extends SearchExpandableViewHolder> extends RecordSearchAdapter<T, VH> implements Expandable {

    private ExpandablePresenter mPresenter = new ExpandablePresenter(this);

    /**
     * The package-private constructor limits subclasses to this package.
     */
    SearchExpandableAdapter() {}

    @Override
    public void onContentChanged() {
        // The content-change hook goes to the presenter, so any reset of expansion state when the
        // data changes happens there.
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
