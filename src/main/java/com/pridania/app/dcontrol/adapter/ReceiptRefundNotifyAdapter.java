/*
 * Lists finance orders, building each row holder from the work type and notify status passed to
 * the constructor. Both values stay fixed for the adapter's life, since no method here changes
 * them.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.ReceiptRefundNotifyViewHolder;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;

public class ReceiptRefundNotifyAdapter extends ArrayAdapter<FinanceOrder, ReceiptRefundNotifyViewHolder> {
    private WorkType mWorkType;
    private NotifyStatus mNotifyStatus;

    public ReceiptRefundNotifyAdapter(WorkType workType, NotifyStatus sendStatus) {
        mWorkType = workType;
        mNotifyStatus = sendStatus;
    }

    @NonNull
    @Override
    public ReceiptRefundNotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the same two values, so all rows of one adapter share one work type
        // and status. The holder takes them in the reverse order from the constructor.
        return new ReceiptRefundNotifyViewHolder(parent, mNotifyStatus, mWorkType);
    }
}
