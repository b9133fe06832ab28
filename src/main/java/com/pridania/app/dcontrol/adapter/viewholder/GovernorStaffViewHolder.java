/*
 * Feeds an expandable row for a governor staff list. The title comes from the item read as a
 * ShareCustom. The nested list is an ExecutiveStaffAdapter filled with the same item's
 * supervisors, read as GovernorStaffInfos.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.ExecutiveStaffAdapter;
import com.pridania.app.dcontrol.entity.GovernorStaffInfos;
import com.pridania.app.dcontrol.entity.ShareCustom;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class GovernorStaffViewHolder extends ExpandableViewHolder {
    public GovernorStaffViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        // The item is fetched through the inherited getItem helper here, while getAdapter reads it
        // straight from the adapter; both casts must fit the items the outer adapter holds.
        ShareCustom item = (ShareCustom) getItem(adapter, position);
        return item.getName();
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
        GovernorStaffInfos item = (GovernorStaffInfos) adapter.getItem(position);

        ExecutiveStaffAdapter mAdapter = new ExecutiveStaffAdapter();
        mAdapter.set(item.getSupervisors());
        return mAdapter;
    }
}
