/*
 * Adapter that flattens one NewPaymentRecord into rows: a house header slot first, then its
 * records grouped by cost type. The item type is Void because rows come from its own record list,
 * and getItemCount reports that list's size. setPaymentRecords fills the list, and
 * PaymentRecordFactory builds the holder for each row's type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.PaymentRecordFactory;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;
import com.pridania.app.dcontrol.enums.CostType;

import java.util.ArrayList;
import java.util.List;

public class NewPaymentRecordAdapter extends ArrayAdapter<Void, BaseViewHolder> {

    public static final int TYPE_HOUSES = 0;
    public static final int TYPE_RECORD = 1;

    /**
     * Position-indexed rows: null at index 0 for the header, records after it.
     */
    private final List<NewPaymentRecord.Record> mRecords = new ArrayList<>();
    @Nullable
    private NewPaymentRecord mPaymentRecords;

    @Override
    public int getItemCount() {
        return mRecords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the house header; every other entry is a record row.
        return mRecords.get(position) == null ? TYPE_HOUSES : TYPE_RECORD;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PaymentRecordFactory.create(parent, viewType);
    }

    @Nullable
    public NewPaymentRecord.House getHouse() {
        return mPaymentRecords != null ? mPaymentRecords.getHouse() : null;
    }

    @Nullable
    public NewPaymentRecord.Record getRecord(int position) {
        // Returns null at position 0, the header slot.
        return mRecords.get(position);
    }

    public void setPaymentRecords(NewPaymentRecord paymentRecords) {
        this.mPaymentRecords = paymentRecords;
        mRecords.clear();
        // Index 0 is the null header slot, so records start at index 1. For example, two froms and
        // one deposit give [null, from, from, deposit], a count of 4.
        mRecords.add(null);
        // The call order sets the row order: identify amounts, online retailers, deposits, then
        // down payments.
        putRecords(CostType.IdentifyAmount, paymentRecords.getFroms());
        putRecords(CostType.OnlineRetailers, paymentRecords.getGroups());
        putRecords(CostType.Deposit, paymentRecords.getDeposits());
        putRecords(CostType.DownPayment, paymentRecords.getDownPayments());
        notifyDataSetChanged();
    }

    private void putRecords(CostType type, List<NewPaymentRecord.Record> records) {
        // A null list adds no rows, so that cost type is simply absent.
        if (records != null) {
            NewPaymentRecordAdapter adapter = this;
            Stream.of(records)
                    .forEach(item -> {
                        // Down-payment records flagged as house fund are retagged HouseFund, and
                        // every other record takes the type of the list it came from. The record
                        // objects themselves are changed.
                        item.setCostType(type == CostType.DownPayment && item.isHouseFund() ? CostType.HouseFund : type);
                        adapter.mRecords.add(item);
                    });
        }
    }
}
