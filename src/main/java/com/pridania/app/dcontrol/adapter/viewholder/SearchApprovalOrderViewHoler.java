/*
 * Search-result row that reuses NewApprovalNotifyViewHolder unchanged and only passes the parent
 * through.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

public class SearchApprovalOrderViewHoler extends NewApprovalNotifyViewHolder {

    public SearchApprovalOrderViewHoler(@NonNull ViewGroup parent) {
        super(parent);
    }

}
