/*
 * Shows AllCounselor items on the shared ArrayAdapter base. Its only added behaviour is building a
 * CounselorAllotCustomViewHolder for each new row, whatever the view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CounselorAllotCustomViewHolder;
import com.pridania.app.dcontrol.entity.AllCounselor;

public class CounselorAllotCustomAdapter extends ArrayAdapter<AllCounselor, CounselorAllotCustomViewHolder> {
    @NonNull
    @Override
    public CounselorAllotCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CounselorAllotCustomViewHolder(parent);
    }
}
