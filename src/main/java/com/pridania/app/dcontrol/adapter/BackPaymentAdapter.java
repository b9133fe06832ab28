/*
 * Adapter for StatisticsGroup rows whose view holders each receive the IContext given at
 * construction; binding comes from the local ArrayAdapter.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.BackPaymentViewHolder;
import com.pridania.app.dcontrol.entity.StatisticsGroup;

import net.izhuo.app.library.IContext;

public class BackPaymentAdapter extends ArrayAdapter<StatisticsGroup, BackPaymentViewHolder> {

    /**
     * Passed unchanged to every view holder this adapter creates.
     */
    private IContext mIContext;

    public BackPaymentAdapter(IContext iContext) {
        mIContext = iContext;
    }

    @Override
    @NonNull
    public BackPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackPaymentViewHolder(parent, mIContext);
    }
}
