/*
 * Shows a list of payment records passed to this activity under the key "paymentRecords".
 * initViews reads that parcel through BundleCompat, hands it to a new adapter and sets the prompt
 * view to mode 0 or to success. initDatas then attaches that adapter to the RecyclerView.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewPaymentRecordAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class PaymentRecordActivity extends ModalityActivity {

    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.rv_payment_record)
    RecyclerView mRvPaymentRecord;

    /**
     * Null until initViews runs, so initDatas has to run after initViews or the RecyclerView gets
     * a null adapter.
     */
    private NewPaymentRecordAdapter mRecordAdapter;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_payment_record;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        NewPaymentRecord paymentRecords =
                BundleCompat.getParcelable(this, "paymentRecords");
        mRecordAdapter = new NewPaymentRecordAdapter();
        // The adapter receives the value as read, even when it is null.
        mRecordAdapter.setPaymentRecords(paymentRecords);
        // A missing parcel and an empty one both put the prompt view in mode 0. Only a non-empty
        // record list reaches setSuccess.
        if (paymentRecords == null || paymentRecords.isEmpty()) {
            mLoadPromptView.setMode(0);
        } else {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvPaymentRecord.setAdapter(mRecordAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }
}
