/*
 * List adapter for AllotCustom items built on the checkbox adapter base; its only own code creates
 * a new AllotCustomViewHolder for the given parent, and everything else is inherited.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.AllotCustomViewHolder;
import com.pridania.app.dcontrol.entity.AllotCustom;

public class AllotCustomAdapter extends CheckboxAdapter<AllotCustom, AllotCustomViewHolder> {
    @Override
    @NonNull
    public AllotCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllotCustomViewHolder(parent);
    }
}
