/*
 * Lists ExceptionEvent items; each new row gets an ExceptionEventViewHolder built from the parent
 * alone, so all display logic lies in that holder.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ExceptionEventViewHolder;
import com.pridania.app.dcontrol.entity.ExceptionEvent;

public class ExceptionEventAdapter extends ArrayAdapter<ExceptionEvent,
        ExceptionEventViewHolder> {

    @NonNull
    @Override
    public ExceptionEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExceptionEventViewHolder(parent);
    }

}
