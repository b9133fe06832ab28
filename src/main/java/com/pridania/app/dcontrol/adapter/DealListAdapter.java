/*
 * Lists DealOrder items, building each row holder as a DealListViewHolder that receives the
 * DealCate fixed at construction.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.DealListViewHolder;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.enums.DealCate;

public class DealListAdapter extends ArrayAdapter<DealOrder, DealListViewHolder> {

    /**
     * Set once in the constructor and passed unchanged to every holder created, so all rows share
     * one category.
     */
    private DealCate mDealCate;

    public DealListAdapter(DealCate dealCate) {
        mDealCate = dealCate;
    }

    @NonNull
    @Override
    public DealListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DealListViewHolder(parent, mDealCate);
    }

}
