/*
 * Adapter for LoanResultHeader items that builds a LoanResultHeaderViewHolder on the parent for
 * every row, with a single view type. Binding is left to the holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.LoanResultHeaderViewHolder;
import com.pridania.app.dcontrol.entity.LoanResultHeader;

public class LoanResultHeaderAdapter extends ArrayAdapter<LoanResultHeader, LoanResultHeaderViewHolder> {
    @Override
    @NonNull
    public LoanResultHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoanResultHeaderViewHolder(parent);
    }
}
