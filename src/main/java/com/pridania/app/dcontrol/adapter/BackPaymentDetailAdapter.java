/*
 * Adapter for BackPaymentStaff rows; the houses type given at construction is passed to every view
 * holder it creates, so all rows share it.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BackPaymentDetailViewHolder;
import com.pridania.app.dcontrol.entity.BackPaymentStaff;
import com.pridania.app.dcontrol.enums.HousesType;

public class BackPaymentDetailAdapter extends ArrayAdapter<BackPaymentStaff, BackPaymentDetailViewHolder> {

    /**
     * Set only in the constructor, so changing it needs a new adapter.
     */
    private HousesType mHousesType;

    public BackPaymentDetailAdapter(HousesType housesType) {
        mHousesType = housesType;
    }

    @Override
    @NonNull
    public BackPaymentDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackPaymentDetailViewHolder(parent, mHousesType);
    }
}
