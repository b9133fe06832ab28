/*
 * Search-result row that reuses NewNotifyViewHolder unchanged and only forwards the parent.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

public class SearchOrderViewHoler extends NewNotifyViewHolder {

    public SearchOrderViewHoler(@NonNull ViewGroup parent) {
        super(parent);
    }

}
