/*
 * Lists operation label strings in rows built from the item_bottom_operation layout, with a
 * divider between rows.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BottomOperationViewHolder;

public class BottomOperationAdapter extends ArrayAdapter<String, BottomOperationViewHolder> {
    @Override
    @NonNull
    public BottomOperationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomOperationViewHolder(R.layout.item_bottom_operation, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomOperationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only the last row hides its divider: with three items, position 2 gets GONE while
        // positions 0 and 1 stay VISIBLE.
        holder.divider.setVisibility(position == getItemCount()-1 ? View.GONE : View.VISIBLE);
        holder.tvOperation.setText(getItem(position));
    }
}
