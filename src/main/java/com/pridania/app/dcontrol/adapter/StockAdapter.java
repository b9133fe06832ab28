/*
 * Lists EstateStock.DongInventoryDtos entries, creating each row through StockViewHolder.create
 * with the HousesType given at construction, so every row of one adapter uses that single houses
 * type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.StockViewHolder;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.enums.HousesType;

public class StockAdapter extends ArrayAdapter<EstateStock.DongInventoryDtos, StockViewHolder> {

    private HousesType mHousesType;

    public StockAdapter(HousesType housesType) {
        mHousesType = housesType;
    }

    @Override
    @NonNull
    public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return StockViewHolder.create(parent, mHousesType);
    }
}
