/*
 * Shows one customer's purchase records in a vertical RecyclerView and reports the load state in a
 * LoadPromptView. newInstance stores the customer id and optional inlet both in fields and in the
 * arguments. initViews restores them and finds the views, and initDatas attaches the adapter and
 * starts the requests. The fragment itself observes the records request through onNext and
 * onError. When an inlet is given, the customer's detail is also fetched to set how the adapter
 * shows phone numbers.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.PurchaseRecordAdapter;
import com.pridania.app.dcontrol.compat.PurchaseRecordCompat;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.PurchaseRecord;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

/**
 * A customer's purchase records, grouped by day. Opened from a customer's detail, the phone
 * numbers in the records are shown the way that entry point allows.
 */
public class PurchaseRecordFragment extends BaseTabFragment implements Observer<List<PurchaseRecord>> {

    private RecyclerView mRvPurchaseRecord;
    private LoadPromptView mLoadPromptView;
    private int mCustomId;
    @Nullable
    private CustomDetailInlet mInlet;
    private PurchaseRecordAdapter mRecordAdapter;

    /**
     * Without an inlet, initDatas skips the customer-detail request and the adapter's
     * setMobileType is never called.
     */
    public static PurchaseRecordFragment newInstance(int customId) {
        return newInstance(customId, null);
    }

    public static PurchaseRecordFragment newInstance(int customId, @Nullable CustomDetailInlet inlet) {
        PurchaseRecordFragment fragment = new PurchaseRecordFragment();
        fragment.mCustomId = customId;
        fragment.mInlet = inlet;
        // The arguments carry the values across a recreated fragment, where the fields set just
        // above start over at their defaults.
        Bundle args = new Bundle();
        args.putInt("customId", customId);
        args.putSerializable("inlet", inlet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field value is the fallback when the key is missing.
            mCustomId = getArguments().getInt("customId", mCustomId);
            // A field set by newInstance wins; after recreation the field is null and the argument
            // is used.
            if (mInlet == null) {
                mInlet = (CustomDetailInlet) getArguments().getSerializable("inlet");
            }
        }
        // No generated binding exists for this fragment, so the views are looked up here.
        View view = getView();
        mRvPurchaseRecord = view.findViewById(R.id.rv_purchase_record);
        mLoadPromptView = view.findViewById(R.id.load_prompt_view);
        mRecordAdapter = new PurchaseRecordAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Wired here because it relies on initViews having found the views and built the adapter.
        mRvPurchaseRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPurchaseRecord.setAdapter(mRecordAdapter);
        if (mInlet != null) {
            // Only with an inlet, since the mobile type is chosen per inlet from the customer
            // data.
            HttpMethods.getCustomDetail(this, mCustomId,
                    (CustomData data) -> mRecordAdapter.setMobileType(data.getMobileType(mInlet)));
        }
        // This fragment is the observer, so the result lands in onNext or onError below.
        HttpMethods.getPurchaseRecords(this, mCustomId, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_purchase_record;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<PurchaseRecord> records) {
        // Null and empty are handled alike: the old rows are cleared so a reload cannot leave
        // stale records, and the prompt switches mode.
        if (records == null || records.isEmpty()) {
            mRecordAdapter.clear();
            mLoadPromptView.setMode(0);
            return;
        }
        mRecordAdapter.set(PurchaseRecordCompat.convert(records));
        mLoadPromptView.setSuccess();
    }
}
