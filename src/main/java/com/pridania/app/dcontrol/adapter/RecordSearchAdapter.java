package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.SearchViewHolder;
import com.pridania.app.dcontrol.impl.OnItemClickListener;

/**
 * Search adapter that also shows the search history. While it shows history records, the items
 * are framed by a title row and a "clear history" footer; a tap on the footer clears them
 * (subclasses also clear their stored records in onClickFooter). Item positions passed to the
 * subclasses and listeners are item indexes, without the title row. A history record is only
 * the words searched before (its toString), so it gets a plain row of those words.
 */
public abstract class RecordSearchAdapter<T, VH extends BaseViewHolder> extends SearchAdapter<T, BaseViewHolder> {

    private static final int TYPE_HISTORY_HEADER = -1;
    private static final int TYPE_HISTORY_FOOTER = -2;
    private static final int TYPE_HISTORY_ITEM = -3;

    private boolean isHistoryRecord;

    public boolean isHistoryRecord() {
        return isHistoryRecord;
    }

    public void setHistoryRecord(boolean historyRecord) {
        isHistoryRecord = historyRecord;
        notifyDataSetChanged();
    }

    private boolean hasHistoryFrame() {
        return isHistoryRecord && super.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return hasHistoryFrame() ? count + 2 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHistoryFrame()) {
            if (position == 0) {
                return TYPE_HISTORY_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_HISTORY_FOOTER;
            }
            return TYPE_HISTORY_ITEM;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HISTORY_HEADER:
                return new BaseViewHolder(R.layout.item_search_history_header, parent);
            case TYPE_HISTORY_FOOTER:
                return new BaseViewHolder(R.layout.item_search_history_footer, parent);
            case TYPE_HISTORY_ITEM:
                return new BaseViewHolder(R.layout.item_search_history, parent);
            default:
                return onItemCreateViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HISTORY_HEADER) {
            return;
        }
        if (viewType == TYPE_HISTORY_FOOTER) {
            holder.itemView.setOnClickListener(this::onClickFooter);
            return;
        }
        final int itemPosition = hasHistoryFrame() ? position - 1 : position;
        if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).setHistoryRecord(hasHistoryFrame());
        }
        final OnItemClickListener listener = getOnItemClickListener();
        holder.itemView.setOnClickListener(listener == null ? null
                : v -> listener.onItemClick(this, v, itemPosition, getItemId(itemPosition)));
        if (viewType == TYPE_HISTORY_ITEM) {
            ((TextView) holder.itemView).setText(String.valueOf(getItem(itemPosition)));
            return;
        }
        onItemBindViewHolder((VH) holder, itemPosition);
    }

    /**
     * Clears the history shown. Subclasses also clear their stored records.
     */
    protected void onClickFooter(View footer) {
        clear();
    }

    protected abstract VH onItemCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onItemBindViewHolder(VH holder, int position);
}
