/*
 * Supplies the title and nested list for an expandable row in a governor custom list. The title is
 * read through the GovernorCustomAdapter. The children are that entry's counselors, shown in a new
 * ExecutiveCustomAdapter. The share flag given at construction is passed unchanged to each child
 * adapter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.ExecutiveCustomAdapter;
import com.pridania.app.dcontrol.adapter.GovernorCustomAdapter;
import com.pridania.app.dcontrol.entity.GovernorCustom;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class GovernorCustomViewHolder extends ExpandableViewHolder {
    private final boolean hasOneKeyShare;

    public GovernorCustomViewHolder(@NonNull ViewGroup parent, boolean hasOneKeyShare) {
        super(parent);
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        GovernorCustomAdapter customAdapter = (GovernorCustomAdapter) adapter;
        return customAdapter.getItem(position).getName();
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
        // This cast assumes the outer adapter holds GovernorCustom.Custom items, the same entries
        // getTitle reads by name. A fresh child adapter is built on every call rather than reused.
        GovernorCustom.Custom custom = (GovernorCustom.Custom) adapter.getItem(position);

        ExecutiveCustomAdapter mAdapter = new ExecutiveCustomAdapter(hasOneKeyShare);
        mAdapter.set(custom.getCounselors());
        return mAdapter;
    }
}
