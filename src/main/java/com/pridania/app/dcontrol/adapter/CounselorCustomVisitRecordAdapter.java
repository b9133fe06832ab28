/*
 * Shows CounselorCustomVisitRecord items on the shared ArrayAdapter base. It only adds the
 * creation of one CounselorCustomVisitRecordViewHolder per new row, and the view type is ignored.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CounselorCustomVisitRecordViewHolder;
import com.pridania.app.dcontrol.entity.CounselorCustomVisitRecord;

public class CounselorCustomVisitRecordAdapter extends ArrayAdapter<CounselorCustomVisitRecord, CounselorCustomVisitRecordViewHolder> {

    @NonNull
    @Override
    public CounselorCustomVisitRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CounselorCustomVisitRecordViewHolder(parent);
    }
}
