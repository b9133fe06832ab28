/*
 * Lists String items as TrendViewHolder rows and passes one shared selection, a name list plus a
 * selected index, to every row at bind time. onDateSelected stores both and redraws all rows.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.TrendViewHolder;

import java.util.List;

public class TrendAdapter extends ArrayAdapter<String, TrendViewHolder> {

    /**
     * Until onDateSelected is first called, holders receive index 0 and a null name list.
     */
    private int mSelectedPosition;
    private List<String> mNames;

    @Override
    @NonNull
    public TrendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrendViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.onDateSelected(mNames, mSelectedPosition);
    }

    public void onDateSelected(@Nullable List<String> names, int selectedPosition) {
        mNames = names;
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
