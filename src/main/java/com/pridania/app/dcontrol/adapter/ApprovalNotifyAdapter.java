/*
 * Adapter for ApprovalOrder items built on the local ArrayAdapter, so each row is bound through
 * the view holder's onBindDatas calls; its only own code creates a NewApprovalNotifyViewHolder for
 * each parent.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.NewApprovalNotifyViewHolder;
import com.pridania.app.dcontrol.entity.ApprovalOrder;

public class ApprovalNotifyAdapter extends ArrayAdapter<ApprovalOrder, NewApprovalNotifyViewHolder> {
    @Override
    @NonNull
    public NewApprovalNotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewApprovalNotifyViewHolder(parent);
    }
}
