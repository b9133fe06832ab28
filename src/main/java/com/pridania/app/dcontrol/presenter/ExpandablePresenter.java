/*
 * Tracks an expanded flag per position for a RecyclerView adapter and asks the adapter to rebind
 * only the row whose flag changed. Flags are keyed by position, so onContentChanged must be called
 * when the data is replaced.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

/**
 * Keeps which rows of an adapter are expanded, by position. A change redraws that row; new content
 * collapses every row.
 */
public class ExpandablePresenter {

    private final RecyclerView.Adapter<?> mAdapter;
    private final SparseBooleanArray mExpandedStatuses = new SparseBooleanArray();

    public ExpandablePresenter(@NonNull RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
    }

    public void onContentChanged() {
        mExpandedStatuses.clear();
    }

    public boolean isExpanded(int position) {
        return mExpandedStatuses.get(position, false);
    }

    public void setExpanded(int position) {
        setStatus(position, true);
    }

    public void setCollapsed(int position) {
        setStatus(position, false);
    }

    public void switchExpandedStatus(int position) {
        setStatus(position, !isExpanded(position));
    }

    private void setStatus(int position, boolean expanded) {
        // Positions outside the adapter's current range are ignored: no flag is stored and no
        // notify is sent.
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        mExpandedStatuses.put(position, expanded);
        mAdapter.notifyItemChanged(position);
    }
}
