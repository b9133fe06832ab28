/*
 * Builds CreditRecordSubAdapter rows from item_distributor_channel_group_credit, passing true as
 * the CreditRecordSubViewHolder's third argument.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.CreditRecordSubViewHolder;

public class DistributorChannelGroupCreditAdapter extends CreditRecordSubAdapter {

    @NonNull
    @Override
    public CreditRecordSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreditRecordSubViewHolder(R.layout.item_distributor_channel_group_credit,
                parent, true);
    }

}
