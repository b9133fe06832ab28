/*
 * Lists record history entries, creating a RecordHistoryViewHolder for every row regardless of
 * view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.RecordHistoryViewHolder;
import com.pridania.app.dcontrol.entity.RecordHistory;

public class RecordHistoryAdapter extends ArrayAdapter<RecordHistory, RecordHistoryViewHolder> {

    @NonNull
    @Override
    public RecordHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHistoryViewHolder(parent);
    }
}
