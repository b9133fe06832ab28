/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * RecyclerView adapter over a list of items, with row click and long-click listeners.
 */
package net.izhuo.app.library.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.listener.IOnItemClickListener;
import net.izhuo.app.library.listener.IOnItemLongClickListener;

public abstract class IArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mItems = new ArrayList<>();
    @Nullable
    private IOnItemClickListener mOnItemClickListener;
    @Nullable
    private IOnItemLongClickListener mOnItemLongClickListener;

    public IArrayAdapter() {
    }

    public IArrayAdapter(@NonNull T[] array) {
        Collections.addAll(mItems, array);
    }

    /**
     * Hooks the row's item view to the click listeners set on this adapter. Subclasses that
     * override this call super first.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(this, v, adapterPosition, getItemId(adapterPosition));
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                return mOnItemLongClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onItemLongClick(this, v, adapterPosition, getItemId(adapterPosition));
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The adapter's own list; changes to it show after a notify call.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * Replaces every item; null leaves the adapter empty.
     */
    public void set(@Nullable Collection<? extends T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        onContentChanged();
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void set(T... items) {
        mItems.clear();
        if (items != null) {
            Collections.addAll(mItems, items);
        }
        onContentChanged();
        notifyDataSetChanged();
    }

    public void add(T item) {
        mItems.add(item);
        onContentChanged();
        notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(@Nullable Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mItems.size();
        mItems.addAll(items);
        onContentChanged();
        notifyItemRangeInserted(start, items.size());
    }

    @SafeVarargs
    public final void addAll(T... items) {
        if (items == null || items.length == 0) {
            return;
        }
        addAll(Arrays.asList(items));
    }

    public T remove(int position) {
        T item = mItems.remove(position);
        onContentChanged();
        notifyItemRemoved(position);
        return item;
    }

    public boolean remove(T item) {
        int position = mItems.indexOf(item);
        if (position < 0) {
            return false;
        }
        remove(position);
        return true;
    }

    public void clear() {
        mItems.clear();
        onContentChanged();
        notifyDataSetChanged();
    }

    /**
     * Called after every change this class makes to the items (set, add, addAll, remove, clear),
     * before the change is notified. Empty here; subclasses rebuild per-row state in it.
     */
    public void onContentChanged() {
    }

    public void setOnItemClickListener(@Nullable IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable IOnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }
}
