/*
 * Adapter for calculator result groups with an open flag per row, reset whenever the content
 * changes; toggling one flag redraws only that row.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CalculatorResultViewHolder;
import com.pridania.app.dcontrol.entity.LoanComputeDetail;

import java.util.List;

public class CalculatorResultAdapter
        extends ArrayAdapter<Pair<Integer, List<LoanComputeDetail>>, CalculatorResultViewHolder> {

    /**
     * Null until onContentChanged runs; reads then report closed and toggles do nothing, as they
     * also do for positions past the end.
     */
    private boolean[] isOpenStatuses;

    public boolean getOpenStatus(int position) {
        return isOpenStatuses != null && position < isOpenStatuses.length && isOpenStatuses[position];
    }

    public void switchOpenStatus(int position) {
        if (isOpenStatuses == null || position >= isOpenStatuses.length) return;

        isOpenStatuses[position] = !isOpenStatuses[position];

        notifyItemChanged(position);
    }

    @Override
    public void onContentChanged() {
        // With three items the flags restart as false, false, false; switching position 1 makes
        // them false, true, false.
        isOpenStatuses = new boolean[super.getItemCount()];
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CalculatorResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalculatorResultViewHolder(parent);
    }
}
