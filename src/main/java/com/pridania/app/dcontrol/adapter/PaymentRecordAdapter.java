/*
 * Lists the valid cost types of a PaymentRecords set, one row each. Each cost type gets its own
 * view type, so PaymentRecordViewHolder.create can build the matching row from the shared records.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.PaymentRecordViewHolder;
import com.pridania.app.dcontrol.entity.PaymentRecords;
import com.pridania.app.dcontrol.enums.CostType;

public class PaymentRecordAdapter extends ArrayAdapter<CostType, PaymentRecordViewHolder> {
    private PaymentRecords mPaymentRecords;

    /**
     * A null value clears the rows; otherwise the rows become the valid cost types of the records.
     */
    public void setPaymentRecords(PaymentRecords paymentRecords) {
        mPaymentRecords = paymentRecords;
        if (mPaymentRecords == null) {
            clear();
        } else {
            set(mPaymentRecords.getValidCostTypes());
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero whenever no records are set, whatever items the base holds.
        return mPaymentRecords == null ? 0 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps five cost types to view types 0 to 4; any other cost type shares type 0 with
        // IdentifyAmount.
        switch (getItem(position)) {
            case IdentifyAmount:
                return 0;
            case OnlineRetailers:
                return 1;
            case DownPayment:
                return 2;
            case Deposit:
                return 3;
            case HouseFund:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    @NonNull
    public PaymentRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PaymentRecordViewHolder.create(mPaymentRecords, viewType, parent);
    }
}
