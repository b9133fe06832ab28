/*
 * Lists DefinitionOrderDetail items in DealAchievementViewHolder rows. Each holder is created with
 * null as its second constructor argument, so this adapter supplies nothing there.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.DealAchievementViewHolder;
import com.pridania.app.dcontrol.entity.DefinitionOrderDetail;

public class DefinitionDealDetailAdapter extends ArrayAdapter<DefinitionOrderDetail,
        DealAchievementViewHolder> {

    @NonNull
    @Override
    public DealAchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DealAchievementViewHolder(parent, null);
    }

}
