/*
 * Shows a list of PropertyConsultant items, creating a PropertyConsultantViewHolder for each row;
 * the items are held by the inherited ArrayAdapter base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.PropertyConsultantViewHolder;
import com.pridania.app.dcontrol.entity.PropertyConsultant;

public class PropertyConsultantAdapter extends ArrayAdapter<PropertyConsultant, PropertyConsultantViewHolder> {
    @Override
    @NonNull
    public PropertyConsultantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PropertyConsultantViewHolder(parent);
    }
}
