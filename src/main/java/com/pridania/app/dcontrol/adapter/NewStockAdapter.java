/*
 * Adapter for the DongInventoryDtos of an EstateStock. It holds the HousesType given at
 * construction and passes it, with the parent, to NewStockViewHolder.create, which builds every
 * row holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.NewStockViewHolder;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.enums.HousesType;

public class NewStockAdapter extends ArrayAdapter<EstateStock.DongInventoryDtos, NewStockViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every holder gets the same type.
     */
    private HousesType mHousesType;

    public NewStockAdapter(HousesType housesType) {
        mHousesType = housesType;
    }

    @Override
    @NonNull
    public NewStockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return NewStockViewHolder.create(parent, mHousesType);
    }
}
