/*
 * Adapter for TakeVisitChannel rows on the local ArrayAdapter; its only own code creates a
 * ChannelDetailViewHolder for each parent, leaving binding to the base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ChannelDetailViewHolder;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;

public class ChannelDetailAdapter extends ArrayAdapter<TakeVisitChannel, ChannelDetailViewHolder> {
    @Override
    @NonNull
    public ChannelDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelDetailViewHolder(parent);
    }
}
