/*
 * Expandable list of staff info entries, each row shown by a GovernorStaffViewHolder built from
 * the parent only.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.GovernorStaffViewHolder;
import com.pridania.app.dcontrol.entity.GovernorStaffInfos;

public class GovernorStaffAdapter extends ExpandableAdapter<GovernorStaffInfos, GovernorStaffViewHolder> {

    @NonNull
    @Override
    public GovernorStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GovernorStaffViewHolder(parent);
    }
}
