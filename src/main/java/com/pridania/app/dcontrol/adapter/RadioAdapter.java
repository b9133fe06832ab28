/*
 * Keeps the checked row as the item itself, found again with equals and indexOf on each call, so
 * the check follows its item when the list changes. setSelected redraws and reports the old row
 * before the new one, while setSelectedItem redraws every row and calls no listener.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

/**
 * Single-choice list. Checking a row unchecks the one checked before; the listener hears of both.
 */
public abstract class RadioAdapter<T, VH extends BaseViewHolder> extends ArrayAdapter<T, VH> {

    @Nullable
    private T mSelectedItem;
    @Nullable
    private OnItemCheckedListener mOnItemCheckedListener;

    public boolean isSelected(int position) {
        return mSelectedItem != null && mSelectedItem.equals(getItem(position));
    }

    public void setSelected(int position, boolean selected) {
        // This is -1 when nothing is checked or the checked item is no longer in the list. For
        // example, with the item at 2 checked, a tap on row 5 redraws row 2 and reports (2,
        // false), then row 5 and (5, true).
        int oldPosition = mSelectedItem == null ? -1 : getItems().indexOf(mSelectedItem);
        if (selected) {
            mSelectedItem = getItem(position);
            if (oldPosition != -1 && oldPosition != position) {
                notifyItemChanged(oldPosition);
                if (mOnItemCheckedListener != null) {
                    mOnItemCheckedListener.onItemChecked(oldPosition, false);
                }
            }
        } else if (oldPosition == position) {
            // Unchecking clears the choice only for the checked row; for any other row it still
            // redraws that row and reports false.
            mSelectedItem = null;
        }
        notifyItemChanged(position);
        if (mOnItemCheckedListener != null) {
            mOnItemCheckedListener.onItemChecked(position, selected);
        }
    }

    @Nullable
    public T getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(@Nullable T item) {
        mSelectedItem = item;
        notifyDataSetChanged();
    }

    public void setOnItemCheckedListener(@Nullable OnItemCheckedListener listener) {
        mOnItemCheckedListener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean checked);
    }
}
