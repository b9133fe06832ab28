/*
 * Loads one customer's performance data and shows it through a DealAchievementAdapter. The
 * customer id arrives through newInstance, and each load, whether on first display or on a pull,
 * goes through onRefresh to HttpMethods.getCustomPerformance with this fragment as the rx
 * Observer. onNext passes the data to the adapter, and onCompleted or onError ends the load by
 * restoring the refresh control and updating the prompt view.
 */
package com.pridania.app.dcontrol.fragment.definition;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.DealAchievementAdapter;
import com.pridania.app.dcontrol.entity.CustomPerformance;
import com.pridania.app.dcontrol.fragment.BaseFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.ISwipeRefreshLayout;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import rx.Observer;

public class DealAchievementFragment extends BaseFragment implements Observer<CustomPerformance>, ISwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_purchase_record)
    RecyclerView mRvPurchaseRecord;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.refresh_view)
    ISwipeRefreshLayout mRefreshView;

    private DealAchievementAdapter mAchievementAdapter;

    private int mCustomId;

    private static final String ARG_CUSTOM_ID = "custom_id";

    public static DealAchievementFragment newInstance(int customId) {
        DealAchievementFragment fragment = new DealAchievementFragment();

        // The id is set on the field for immediate use and also copied into the arguments Bundle,
        // which Android keeps when it recreates the fragment; after recreation the field is back
        // to 0 and initViews restores it.
        fragment.mCustomId = customId;
        Bundle args = new Bundle();
        args.putInt(ARG_CUSTOM_ID, customId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Keeps the current field value when the key is absent.
            mCustomId = getArguments().getInt(ARG_CUSTOM_ID, mCustomId);
        }
        mAchievementAdapter = new DealAchievementAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvPurchaseRecord.setAdapter(mAchievementAdapter);
        // Starts the first load without waiting for a pull gesture.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshView.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_achievement;
    }

    @Override
    public void onRefresh() {
        // Disabled while the request runs so another pull cannot start a second load; both
        // terminal callbacks enable it again.
        mRefreshView.setEnabled(false);
        HttpMethods.getCustomPerformance(this, mCustomId, this);
    }

    @Override
    public void onCompleted() {
        mRefreshView.setEnabled(true);
        mRefreshView.setRefreshing(false);
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onError(Throwable e) {
        mRefreshView.setEnabled(true);
        mRefreshView.setRefreshing(false);
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(CustomPerformance customPerformance) {
        mAchievementAdapter.setCustomPerformance(customPerformance);
    }
}
