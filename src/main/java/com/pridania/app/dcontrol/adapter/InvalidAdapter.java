/*
 * Adapter for FinanceOrder items that builds an InvalidViewHolder on the parent for every row,
 * with a single view type. Binding is left to the holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.InvalidViewHolder;
import com.pridania.app.dcontrol.entity.FinanceOrder;

public class InvalidAdapter extends ArrayAdapter<FinanceOrder, InvalidViewHolder> {

    @Override
    @NonNull
    public InvalidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvalidViewHolder(parent);
    }
}
