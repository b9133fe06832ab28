/*
 * Base holder for search lists. It can be flagged as a history record, in which case
 * getRealPosition reports the adapter position shifted down by one. setHistoryRecord returns the
 * holder so the flag can be chained after construction.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public class SearchViewHolder extends BaseViewHolder {

    /**
     * Written only by setHistoryRecord; the four-argument constructor hands its flag to the
     * superclass and leaves this field false.
     */
    private boolean isHistoryRecord;

    public SearchViewHolder(@LayoutRes int layoutResId, ViewGroup parent) {
        super(layoutResId, parent);
    }

    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    public SearchViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public SearchViewHolder(@NonNull Context context, @NonNull View itemView, boolean isHistoryRecord) {
        super(context, itemView, isHistoryRecord);
    }

    /**
     * With the flag set, adapter position 3 yields 2, and position 0 yields -1.
     */
    public final int getRealPosition() {
        int position = getAdapterPosition();
        if (isHistoryRecord) {
            position--;
        }
        return position;
    }

    public final SearchViewHolder setHistoryRecord(boolean historyRecord) {
        isHistoryRecord = historyRecord;
        return this;
    }

    public boolean isHistoryRecord() {
        return isHistoryRecord;
    }
}
