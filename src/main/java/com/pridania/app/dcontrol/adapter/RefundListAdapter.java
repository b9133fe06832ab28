/*
 * Lists refund orders, creating a RefundListViewHolder for every row whatever the view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.RefundListViewHolder;
import com.pridania.app.dcontrol.entity.RefundOrder;

public class RefundListAdapter extends ArrayAdapter<RefundOrder, RefundListViewHolder> {

    @NonNull
    @Override
    public RefundListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundListViewHolder(parent);
    }
}
