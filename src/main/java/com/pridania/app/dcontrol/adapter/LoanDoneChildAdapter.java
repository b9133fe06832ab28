/*
 * Adapter for LoanDoneGroup.ListBean rows. It keeps the IContext given at construction and passes
 * it, with the parent view group, into every LoanDoneChildViewHolder it creates.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.LoanDoneChildViewHolder;
import com.pridania.app.dcontrol.entity.LoanDoneGroup;

import net.izhuo.app.library.IContext;

public class LoanDoneChildAdapter extends ArrayAdapter<LoanDoneGroup.ListBean, LoanDoneChildViewHolder> {
    /**
     * One context shared by every holder of this adapter.
     */
    private IContext mIContext;

    public LoanDoneChildAdapter(IContext mContext) {
        mIContext = mContext;
    }

    @Override
    @NonNull
    public LoanDoneChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoanDoneChildViewHolder(parent,mIContext);
    }
}
