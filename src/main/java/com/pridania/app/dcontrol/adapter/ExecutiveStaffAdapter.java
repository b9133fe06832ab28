/*
 * Lists Counselor items, creating each row as an ExecutiveStaffViewHolder that needs only the
 * parent view group; the adapter keeps no state of its own.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ExecutiveStaffViewHolder;
import com.pridania.app.dcontrol.entity.Counselor;

public class ExecutiveStaffAdapter extends ArrayAdapter<Counselor, ExecutiveStaffViewHolder> {

    @NonNull
    @Override
    public ExecutiveStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExecutiveStaffViewHolder(parent);
    }
}
