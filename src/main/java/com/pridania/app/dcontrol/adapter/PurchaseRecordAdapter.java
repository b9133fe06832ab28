/*
 * Shows PurchaseRecordDetail items and passes the current mobile type to each
 * PurchaseRecordViewHolder it creates; Other is the default until setMobileType is called.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.PurchaseRecordViewHolder;
import com.pridania.app.dcontrol.entity.PurchaseRecordDetail;
import com.pridania.app.dcontrol.enums.MobileType;

public class PurchaseRecordAdapter extends ArrayAdapter<PurchaseRecordDetail, PurchaseRecordViewHolder> {
    private MobileType mMobileType = MobileType.Other;

    @NonNull
    @Override
    public PurchaseRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurchaseRecordViewHolder(parent, mMobileType);
    }

    /**
     * Only holders created after this call receive the new type.
     */
    public void setMobileType(@NonNull MobileType mobileType) {
        mMobileType = mobileType;
        notifyDataSetChanged();
    }
}
