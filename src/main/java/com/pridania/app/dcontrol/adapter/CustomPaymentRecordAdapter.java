/*
 * Shows PaymentRecord items and gives each one a view type from its cost type. Every holder is
 * still built by the same PaymentRecordViewHolder.create call, whatever that type is.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.PaymentRecordViewHolder;
import com.pridania.app.dcontrol.entity.PaymentRecord;

public class CustomPaymentRecordAdapter extends ArrayAdapter<PaymentRecord, PaymentRecordViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Identify amount and every unlisted cost type share type 0. The type only keeps holders
        // apart in the recycled pool, since onCreateViewHolder ignores it.
        switch (getItem(position).getCostType()) {
            case OnlineRetailers: // 网签款
                return 1;

            case DownPayment: // 首付款
                return 2;

            case IdentifyAmount: // 认筹款
                return 0;

            case Deposit: // 定金
                return 3;

            case HouseFund: // 房基金
                return 4;

            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public PaymentRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PaymentRecordViewHolder.create(parent);
    }
}
