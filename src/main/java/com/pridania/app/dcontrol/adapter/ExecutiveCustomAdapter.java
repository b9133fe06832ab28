/*
 * Lists ManagerCounselor items in ExecutiveCustomViewHolder rows, passing every holder the
 * hasOneKeyShare flag fixed at construction.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ExecutiveCustomViewHolder;
import com.pridania.app.dcontrol.entity.ManagerCounselor;

public class ExecutiveCustomAdapter extends ArrayAdapter<ManagerCounselor,
        ExecutiveCustomViewHolder> {

    /**
     * Final, so every holder this adapter creates receives the same value for the adapter's
     * lifetime.
     */
    private final boolean hasOneKeyShare;

    public ExecutiveCustomAdapter(boolean hasOneKeyShare) {
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @NonNull
    @Override
    public ExecutiveCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExecutiveCustomViewHolder(parent, hasOneKeyShare);
    }
}
