/*
 * Adapter for LoanUnDoneGroup.ListBean rows. It keeps the IContext given at construction and
 * passes it, with the parent view group, into every LoanUnDoneChildViewHolder it creates.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.LoanUnDoneChildViewHolder;
import com.pridania.app.dcontrol.entity.LoanUnDoneGroup;

import net.izhuo.app.library.IContext;

public class LoanUnDoneChildAdapter extends ArrayAdapter<LoanUnDoneGroup.ListBean, LoanUnDoneChildViewHolder> {

    /**
     * One context shared by every holder of this adapter.
     */
    private IContext mIContext;

    public LoanUnDoneChildAdapter(IContext mContext) {
        mIContext = mContext;
    }

    @Override
    @NonNull
    public LoanUnDoneChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoanUnDoneChildViewHolder(parent, mIContext);
    }
}
