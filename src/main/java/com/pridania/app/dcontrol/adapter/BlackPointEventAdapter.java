/*
 * Adapter for DemeritEvent rows on the local ArrayAdapter; its only own code creates a
 * BlackPointEventViewHolder for each parent, leaving binding to the base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BlackPointEventViewHolder;
import com.pridania.app.dcontrol.entity.DemeritEvent;

public class BlackPointEventAdapter extends ArrayAdapter<DemeritEvent, BlackPointEventViewHolder> {
    @Override
    @NonNull
    public BlackPointEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlackPointEventViewHolder(parent);
    }
}
