/*
 * Adapter for ChannelCustom rows on the local ArrayAdapter; its only own code creates a
 * ChannelCustomViewHolder for each parent, leaving binding to the base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ChannelCustomViewHolder;
import com.pridania.app.dcontrol.entity.ChannelCustom;

public class ChannelCustomAdapter extends ArrayAdapter<ChannelCustom, ChannelCustomViewHolder> {
    @Override
    @NonNull
    public ChannelCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelCustomViewHolder(parent);
    }
}
