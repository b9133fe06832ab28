/*
 * Search result adapter for Custom items, with the row layout chosen by CustomViewHolder.create
 * from the CustomType given at construction. It also keeps one open/closed flag per row. Holders
 * read and toggle these flags through the OpenStatusImpl methods, and the flags are reset whenever
 * the content changes. A footer click calls SearchCustomPresenter.clearRecords() after the base
 * handling.
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CustomViewHolder;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.impl.OpenStatusImpl;
import com.pridania.app.dcontrol.presenter.SearchCustomPresenter;

public class SearchCustomAdapter extends RecordSearchAdapter<Custom, CustomViewHolder> implements OpenStatusImpl {

    private CustomType mCustomType;
    /**
     * Null until onContentChanged first runs; until then every row reads as closed and toggles are
     * ignored.
     */
    private boolean[] isOpenStatuses;

    public SearchCustomAdapter(CustomType customType) {
        mCustomType = customType;
    }

    @Override
    protected CustomViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return CustomViewHolder.create(mCustomType, parent);
    }

    @Override
    protected void onItemBindViewHolder(CustomViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        SearchCustomPresenter.clearRecords();
    }

    @Override
    public boolean getOpenStatus(int position) {
        // Positions outside the array read as closed instead of throwing.
        return isOpenStatuses != null && position < isOpenStatuses.length && isOpenStatuses[position];
    }

    @Override
    public void switchOpenStatus(int position) {
        if (isOpenStatuses == null || position >= isOpenStatuses.length) {
            return;
        }
        // Flips only this row's flag and redraws only that row; out-of-range positions return
        // above and leave everything unchanged.
        isOpenStatuses[position] = !isOpenStatuses[position];
        notifyItemChanged(position);
    }

    @Override
    public void onContentChanged() {
        // Resets every flag to closed, sized to the base item count. With 3 items the array
        // becomes [false, false, false], and a later switchOpenStatus(1) makes row 1 open.
        isOpenStatuses = new boolean[super.getItemCount()];
        notifyDataSetChanged();
    }
}
