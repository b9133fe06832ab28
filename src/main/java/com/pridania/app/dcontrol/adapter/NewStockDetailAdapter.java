/*
 * Shows a list of UnitStock.UnitStockDto items, creating a NewStockDetailViewHolder for each row;
 * the items themselves are held by the ArrayAdapter base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.NewStockDetailViewHolder;
import com.pridania.app.dcontrol.entity.UnitStock;

public class NewStockDetailAdapter extends ArrayAdapter<UnitStock.UnitStockDto, NewStockDetailViewHolder> {

    @Override
    @NonNull
    public NewStockDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewStockDetailViewHolder(parent);
    }
}
