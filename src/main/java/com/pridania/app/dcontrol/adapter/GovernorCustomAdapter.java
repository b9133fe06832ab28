/*
 * Expandable list of GovernorCustom entries. Every holder gets the hasOneKeyShare flag fixed at
 * construction, so all rows of one adapter share it.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.GovernorCustomViewHolder;
import com.pridania.app.dcontrol.entity.GovernorCustom;

public class GovernorCustomAdapter extends ExpandableAdapter<GovernorCustom.Custom, GovernorCustomViewHolder> {
    private final boolean hasOneKeyShare;

    public GovernorCustomAdapter(boolean hasOneKeyShare) {
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @NonNull
    @Override
    public GovernorCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GovernorCustomViewHolder(parent, hasOneKeyShare);
    }
}
