/*
 * Shows CounselorCustom items on the shared ArrayAdapter base. Every new row gets a
 * CounselorCustomViewHolder, and the view type is ignored.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CounselorCustomViewHolder;
import com.pridania.app.dcontrol.entity.CounselorCustom;

public class CounselorCustomAdapter extends ArrayAdapter<CounselorCustom, CounselorCustomViewHolder> {

    @NonNull
    @Override
    public CounselorCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CounselorCustomViewHolder(parent);
    }
}
