/*
 * Search result adapter for StaffCustom items. Each row is built with the staff custom type,
 * custom type and staff id given at construction. It also keeps its own copy of the item click
 * listener and sets or clears each row's click handler on every bind, so recycled rows never keep
 * an old handler. A footer click calls SearchStaffCustomPresenter.clearRecords() after the base
 * handling.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.StaffCustomViewHolder;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.presenter.SearchStaffCustomPresenter;

public class SearchStaffCustomAdapter extends RecordSearchAdapter<StaffCustom, StaffCustomViewHolder> {

    /**
     * May be null; it is passed unchanged to every row holder.
     */
    @Nullable
    private StaffCustomType mStaffCustomType;
    private CustomType mCustomType;
    private int mStaffId;
    /**
     * Copy of the listener last passed to setOnItemClickListener; null means rows are not
     * clickable.
     */
    @Nullable
    private OnItemClickListener mClickListener;

    public SearchStaffCustomAdapter(@Nullable StaffCustomType staffCustomType, CustomType customType, int staffId) {
        mStaffCustomType = staffCustomType;
        mCustomType = customType;
        mStaffId = staffId;
    }

    @Override
    protected StaffCustomViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new StaffCustomViewHolder(parent, mStaffCustomType, mCustomType, mStaffId);
    }

    @Override
    protected void onItemBindViewHolder(StaffCustomViewHolder holder, int position) {
        holder.onBindDatas(this, position);
        if (mClickListener != null) {
            // The position is captured at bind time and reported together with getItemId for that
            // position.
            holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(this, v, position, getItemId(position)));
        } else {
            // Without a listener the handler is removed and the row made non-clickable, so a
            // recycled row cannot fire one set on an earlier bind.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        SearchStaffCustomPresenter.clearRecords();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        super.setOnItemClickListener(clickListener);
        mClickListener = clickListener;
        // Rebinds all rows so rows already on screen pick up the new listener, or lose it when
        // null is passed.
        notifyDataSetChanged();
    }
}
