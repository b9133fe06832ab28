/*
 * Shows a list of ChannelNewVisit items, creating a NewVisitChannelViewHolder for each row; the
 * items themselves are held by the ArrayAdapter base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.NewVisitChannelViewHolder;
import com.pridania.app.dcontrol.entity.ChannelNewVisit;

public class NewVisitChannelAdapter extends ArrayAdapter<ChannelNewVisit, NewVisitChannelViewHolder> {
    @Override
    @NonNull
    public NewVisitChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewVisitChannelViewHolder(parent);
    }
}
