/*
 * Adapter for BackPaymentCustom rows; the houses type and pay type fixed at construction are
 * handed to every view holder it creates, so all rows share one pair of settings.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BackPaymentCustomDetailViewHolder;
import com.pridania.app.dcontrol.entity.BackPaymentCustom;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;

public class BackPaymentCustomDetailAdapter extends ArrayAdapter<BackPaymentCustom, BackPaymentCustomDetailViewHolder> {

    /**
     * Set once in the constructor and never changed here, so a different pair needs a new adapter.
     */
    private HousesType mHousesType;
    private PayType mPayType;

    public BackPaymentCustomDetailAdapter(HousesType housesType, PayType payType) {
        mHousesType = housesType;
        mPayType = payType;
    }

    @Override
    @NonNull
    public BackPaymentCustomDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackPaymentCustomDetailViewHolder(parent, mHousesType, mPayType);
    }
}
