/*
 * Adapter whose rows each hold a nested RecyclerView showing one NewPaymentRecord. Every bind
 * builds a fresh NewPaymentRecordAdapter, loads the item at that position into it and installs it
 * on the row's inner list.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;

public class NewCustomPaymentRecordAdapter extends ArrayAdapter<NewPaymentRecord,
        NewCustomPaymentRecordAdapter.PaymentRecordViewHolder> {

    @Override
    @NonNull
    public PaymentRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentRecordViewHolder(parent);
    }

    class PaymentRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.rv_payment_record)
        RecyclerView mRvPaymentRecord;

        public PaymentRecordViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_custom_payment_record, parent);
        }

        @Override
        public void onBindDatas(int position) {
            super.onBindDatas(position);
            // A new inner adapter per bind means nothing from the item previously shown in this
            // row carries over to the next one.
            NewPaymentRecordAdapter adapter = new NewPaymentRecordAdapter();
            // setPaymentRecords reads the record's lists straight away, so the item at this
            // position must not be null.
            adapter.setPaymentRecords(NewCustomPaymentRecordAdapter.this.getItem(position));
            mRvPaymentRecord.setAdapter(adapter);
        }
    }
}
