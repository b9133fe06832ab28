/*
 * Adapter for MonthRefund items that builds a MonthReceivablesViewHolder on the parent for every
 * row, with a single view type. Binding is left to the holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.MonthReceivablesViewHolder;
import com.pridania.app.dcontrol.entity.MonthRefund;

public class MonthReceivablesAdapter extends ArrayAdapter<MonthRefund, MonthReceivablesViewHolder> {
    @Override
    @NonNull
    public MonthReceivablesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthReceivablesViewHolder(parent);
    }
}
