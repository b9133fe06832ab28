/*
 * Lists exception events for one staff member, with pull to refresh and a load prompt for errors.
 * The staff id comes from newInstance and is read back from the fragment arguments in initViews;
 * every refresh, whether from initDatas, a swipe or onResume, requests the events for that id with
 * the fragment as the observer. Results replace the adapter contents, and tapping a row opens
 * BlackPointExplainActivity for that event with editing turned off.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BlackPointExplainActivity;
import com.pridania.app.dcontrol.adapter.ExceptionEventAdapter;
import com.pridania.app.dcontrol.entity.ExceptionEvent;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class ExceptionEventFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, Observer<List<ExceptionEvent>>, OnItemClickListener {
    @BindView(R.id.refresh_event)
    SwipeRefreshLayout mRefreshEvent;

    @BindView(R.id.rv_exception)
    RecyclerView mRvException;

    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private ExceptionEventAdapter mEventAdapter;
    /**
     * Set by newInstance and read back from the arguments. It stays 0 otherwise, and then onResume never refreshes.
     */
    private int mStaffId;

    public static ExceptionEventFragment newInstance(int staffId) {
        ExceptionEventFragment fragment = new ExceptionEventFragment();
        // The id goes both into the field and into the arguments; the arguments are what the
        // framework restores when it recreates the fragment, where the field would be back at 0.
        fragment.mStaffId = staffId;
        Bundle args = new Bundle();
        args.putInt("staffId", staffId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_exception_event;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field's current value serves as the fallback if the key is missing.
            mStaffId = getArguments().getInt("staffId", mStaffId);
        }
        mEventAdapter = new ExceptionEventAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvException.setAdapter(mEventAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshEvent.setOnRefreshListener(this);
        mEventAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> l, View v, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("eventId", mEventAdapter.getItem(position).getDemeritId());
        bundle.putBoolean("isEditabel", false);
        startActivity(BlackPointExplainActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        HttpMethods.getExceptionEvents(this, mStaffId, this);
    }

    @Override
    public void onCompleted() {
        mRefreshEvent.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        mRefreshEvent.setRefreshing(false);
        // Only a no-data error empties the list; any other error leaves the rows from the last
        // load in place.
        if (HttpException.isNotData(e)) {
            mEventAdapter.clear();
        }
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<ExceptionEvent> exceptionEvents) {
        mEventAdapter.set(exceptionEvents);
        // An empty result does not call setSuccess, so the prompt keeps whatever state it had
        // before.
        if (mEventAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter check skips refreshes that would come before initViews has created it.
        if (mStaffId != 0 && mEventAdapter != null) {
            onRefresh();
        }
    }
}
