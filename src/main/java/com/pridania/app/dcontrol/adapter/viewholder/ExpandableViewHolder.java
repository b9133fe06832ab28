/*
 * Adds no behavior to SearchExpandableViewHolder. It only passes the parent, and optionally a
 * layout id, to that base.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

public abstract class ExpandableViewHolder extends SearchExpandableViewHolder {

    ExpandableViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    public ExpandableViewHolder(int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
    }
}
