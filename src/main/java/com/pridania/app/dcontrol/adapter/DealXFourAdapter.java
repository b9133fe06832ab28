/*
 * Lists StatisticsGroup items in DealDoneViewHolder rows and hands each holder the IContext given
 * at construction.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.DealDoneViewHolder;
import com.pridania.app.dcontrol.entity.StatisticsGroup;

import net.izhuo.app.library.IContext;

public class DealXFourAdapter extends ArrayAdapter<StatisticsGroup, DealDoneViewHolder> {

    /**
     * Kept only to pass to every created holder; the adapter itself calls nothing on it.
     */
    private IContext mIContext;

    public DealXFourAdapter(IContext IContext) {
        mIContext = IContext;
    }

    @NonNull
    @Override
    public DealDoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DealDoneViewHolder holder = new DealDoneViewHolder(parent, mIContext);
        return holder;
    }


}
