/*
 * Loads and lists the payment records of one customer. The customer ID comes in through
 * newInstance, and initViews creates the adapter. initDatas attaches the adapter and starts the
 * request with this fragment as the observer. onNext fills the list, and onError reports the
 * failure in the load prompt view.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewCustomPaymentRecordAdapter;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

public class PaymentRecordFragment extends BaseTabFragment implements Observer<List<NewPaymentRecord>>{

    private int mCustomId;
    private NewCustomPaymentRecordAdapter mRecordAdapter;

    @BindView(R.id.rv_payment_record)
    RecyclerView mRvPaymentRecord;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * The ID goes into both the field and the arguments bundle, so it survives when the fragment
     * is recreated.
     */
    public static PaymentRecordFragment newInstance(int customId){
        PaymentRecordFragment fragment = new PaymentRecordFragment();
        Bundle args = new Bundle();
        args.putInt("custom_id", customId);
        fragment.setArguments(args);
        fragment.mCustomId = customId;
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecordAdapter = new NewCustomPaymentRecordAdapter();
    }


    @Override
    public void initDatas(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The bundle value wins, and the field is used only when the key is absent.
            mCustomId = getArguments().getInt("custom_id", mCustomId);
        }
        mRvPaymentRecord.setAdapter(mRecordAdapter);
        HttpMethods.getPaymentRecords(this, mCustomId, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_payment_record;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The error and the flag true are handed to the prompt view, which decides what to
        // display.
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<NewPaymentRecord> beans) {
        mRecordAdapter.set(beans);
        // The prompt switches to success only when rows exist; an empty result leaves the prompt
        // view in whatever state it had.
        if(mRecordAdapter.getItemCount() > 0){
            mLoadPromptView.setSuccess();
        }
    }

}
