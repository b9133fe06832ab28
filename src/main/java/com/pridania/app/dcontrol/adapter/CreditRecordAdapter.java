/*
 * Shows CreditRecordWrap groups on the ExpandableAdapter base instead of the plain ArrayAdapter.
 * It only adds building a CreditRecordViewHolder for every row, whatever the view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CreditRecordViewHolder;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;

public class CreditRecordAdapter extends ExpandableAdapter<CreditRecordWrap, CreditRecordViewHolder> {
    @NonNull
    @Override
    public CreditRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreditRecordViewHolder(parent);
    }
}
