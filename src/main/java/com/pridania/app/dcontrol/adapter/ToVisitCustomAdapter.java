/*
 * Builds rows of ToVisitCustomViewHolder over Void items. The number of rows comes from the
 * overridden getItemCount, not from any stored data.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ToVisitCustomViewHolder;

public class ToVisitCustomAdapter extends ArrayAdapter<Void, ToVisitCustomViewHolder> {

    @Override
    @NonNull
    public ToVisitCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToVisitCustomViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of the adapter's data
        return 10;
    }
}
