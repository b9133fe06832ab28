/*
 * Lists staff ranking entries and creates the same RankingViewHolder for every row. The ranking
 * type is fixed at construction and kept in a public final field that outside code can read;
 * nothing in this class uses it.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.RankingViewHolder;
import com.pridania.app.dcontrol.entity.RankingStaffInfos;
import com.pridania.app.dcontrol.enums.RankingType;

public class RankingAdapter extends ArrayAdapter<RankingStaffInfos, RankingViewHolder> {

    public final RankingType mRankingType;

    public RankingAdapter(RankingType rankingType) {
        mRankingType = rankingType;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankingViewHolder(parent);
    }
}
