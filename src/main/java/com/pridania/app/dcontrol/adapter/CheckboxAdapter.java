package com.pridania.app.dcontrol.adapter;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple-choice list. The checked state is kept here by item, so recycled rows and a new item
 * list show the state of their own items.
 */
public abstract class CheckboxAdapter<T, VH extends BaseViewHolder> extends ArrayAdapter<T, VH> {

    private final List<T> mSelectedItems = new ArrayList<>();
    @Nullable
    private OnItemCheckedListener mOnItemCheckedListener;

    public boolean isSelected(int position) {
        return mSelectedItems.contains(getItem(position));
    }

    public void setSelected(int position, boolean selected) {
        T item = getItem(position);
        mSelectedItems.remove(item);
        if (selected) {
            mSelectedItems.add(item);
        }
        notifyItemChanged(position);
        if (mOnItemCheckedListener != null) {
            mOnItemCheckedListener.onItemChecked(position, selected);
        }
    }

    public void setOnItemCheckedListener(@Nullable OnItemCheckedListener listener) {
        mOnItemCheckedListener = listener;
    }

    /**
     * The checked items in list order.
     */
    public List<T> getSelectedItems() {
        List<T> selectedItems = new ArrayList<>();
        for (T item : getItems()) {
            if (mSelectedItems.contains(item)) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Replaces the checked items; null clears them.
     */
    public void setSelectedItems(@Nullable List<T> items) {
        mSelectedItems.clear();
        if (items != null) {
            mSelectedItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean checked);
    }
}
