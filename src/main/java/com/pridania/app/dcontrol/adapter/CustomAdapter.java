/*
 * Lists Custom items in a row layout chosen by the CustomType given at construction, and keeps one
 * open/closed flag per position in a boolean array. onContentChanged has to run after the items
 * change, because it sizes the array to the new count with every row closed. Until then every row
 * reads as closed and toggles are ignored.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CustomViewHolder;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.impl.OpenStatusImpl;

public class CustomAdapter extends ArrayAdapter<Custom, CustomViewHolder> implements OpenStatusImpl {

    private CustomType mCustomType;
    /**
     * Null until the first onContentChanged; after that its length matches the item count at that
     * moment.
     */
    private boolean[] isOpenStatuses;

    public CustomAdapter(CustomType customType) {
        mCustomType = customType;
    }

    @Override
    public boolean getOpenStatus(int position) {
        // A missing array, or a position at or past its end, reads as closed.
        return isOpenStatuses != null
                && position < isOpenStatuses.length
                && isOpenStatuses[position];
    }

    @Override
    public void switchOpenStatus(int position) {
        if (isOpenStatuses == null || position >= isOpenStatuses.length) {
            return;
        }

        isOpenStatuses[position] = !isOpenStatuses[position];
        // Only the toggled row is redrawn, not the whole list.
        notifyItemChanged(position);
    }

    @Override
    public void onContentChanged() {
        // Every earlier open flag is dropped; for example five items give five false flags, and
        // then all rows are redrawn.
        isOpenStatuses = new boolean[super.getItemCount()];
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CustomViewHolder.create(mCustomType, parent);
    }
}
