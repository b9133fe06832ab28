/*
 * Adapter for DistributionStaff rows on the local ArrayAdapter; it only creates a
 * ChannelViewHolder for each parent, and the base class handles binding.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ChannelViewHolder;
import com.pridania.app.dcontrol.entity.DistributionStaff;

public class ChannelAdapter extends ArrayAdapter<DistributionStaff, ChannelViewHolder> {
    @Override
    @NonNull
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelViewHolder(parent);
    }
}
