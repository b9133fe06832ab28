/*
 * Lists StatisticsGroup items, creating a DealRateViewHolder for each new row. The holder needs
 * only the parent view group, and the adapter keeps no state of its own.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.DealRateViewHolder;
import com.pridania.app.dcontrol.entity.StatisticsGroup;

public class DealRateAdapter extends ArrayAdapter<StatisticsGroup, DealRateViewHolder> {

    @NonNull
    @Override
    public DealRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DealRateViewHolder(parent);
    }

}
