/*
 * Shows a list of NewVisitChannel items, creating a NewVisitChannelDetailViewHolder for each row;
 * the items themselves are held by the inherited ArrayAdapter base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.NewVisitChannelDetailViewHolder;
import com.pridania.app.dcontrol.entity.NewVisitChannel;

public class NewVisitChannelDetailAdapter extends ArrayAdapter<NewVisitChannel, NewVisitChannelDetailViewHolder> {

    @NonNull
    @Override
    public NewVisitChannelDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewVisitChannelDetailViewHolder(parent);
    }
}
