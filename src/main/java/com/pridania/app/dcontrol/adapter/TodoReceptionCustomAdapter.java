package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.TodoReceptionCustomViewHolder;
import com.pridania.app.dcontrol.entity.ReceptionNotify;

/**
 * One layout for every reception notice row.
 */
public class TodoReceptionCustomAdapter extends ArrayAdapter<ReceptionNotify, TodoReceptionCustomViewHolder> {
    @Override
    @NonNull
    public TodoReceptionCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodoReceptionCustomViewHolder(parent);
    }
}
