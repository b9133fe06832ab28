/*
 * Adapter for DealOrder items that builds an InsidePurchaseViewHolder on the parent for every row,
 * with a single view type. Binding is left to the holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.InsidePurchaseViewHolder;
import com.pridania.app.dcontrol.entity.DealOrder;

public class InsidePurchaseAdapter extends ArrayAdapter<DealOrder, InsidePurchaseViewHolder> {

    @Override
    @NonNull
    public InsidePurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InsidePurchaseViewHolder(parent);
    }
}
