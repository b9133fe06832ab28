/*
 * Supplies a list of StaffCustom items whose rows are StaffCustomViewHolder instances. The adapter
 * keeps the three values given to its constructor and passes the same three to every holder it
 * creates, so all rows of one adapter share them.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.StaffCustomViewHolder;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.StaffCustomType;

public class StaffCustomAdapter extends ArrayAdapter<StaffCustom, StaffCustomViewHolder> {

    @Nullable
    private StaffCustomType mStaffCustomType;
    private CustomType mCustomType;
    private int mStaffId;

    /**
     * staffCustomType may be null. None of the three fields is reassigned after construction.
     */
    public StaffCustomAdapter(@Nullable StaffCustomType staffCustomType, CustomType customType, int staffId) {
        mStaffCustomType = staffCustomType;
        mCustomType = customType;
        mStaffId = staffId;
    }

    @Override
    @NonNull
    public StaffCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StaffCustomViewHolder(parent, mStaffCustomType, mCustomType, mStaffId);
    }
}
