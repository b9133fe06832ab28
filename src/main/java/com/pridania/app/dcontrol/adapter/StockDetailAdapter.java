/*
 * Lists UnitStock items using one row kind: each row is a StockDetailViewHolder built from the
 * parent alone, and the adapter holds no state of its own.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.StockDetailViewHolder;
import com.pridania.app.dcontrol.entity.UnitStock;

public class StockDetailAdapter extends ArrayAdapter<UnitStock, StockDetailViewHolder> {

    @Override
    @NonNull
    public StockDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockDetailViewHolder(parent);
    }
}
