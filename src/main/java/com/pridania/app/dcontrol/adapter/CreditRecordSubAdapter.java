/*
 * Lists the CreditRecord entries nested in a CreditRecordWrap. Each row is built as a
 * CreditRecordSubViewHolder with its boolean argument set to true, whatever the view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CreditRecordSubViewHolder;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;

public class CreditRecordSubAdapter extends ArrayAdapter<CreditRecordWrap.CreditRecord, CreditRecordSubViewHolder> {
    @NonNull
    @Override
    public CreditRecordSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreditRecordSubViewHolder(parent, true);
    }
}
