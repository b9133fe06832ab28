/*
 * Shows a refreshable list of demerit events for one staff id and opens BlackPointExplainActivity
 * for a tapped item. The fragment is its own Observer for HttpMethods.getDemeritEvents. onNext
 * fills the adapter, and onCompleted and onError stop the swipe spinner. Loads run from initDatas,
 * from swipes and from onResume.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BlackPointExplainActivity;
import com.pridania.app.dcontrol.adapter.BlackPointEventAdapter;
import com.pridania.app.dcontrol.entity.DemeritEvent;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

//黑点事件
public class BlackPointEventFragment extends BaseTabFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, Observer<List<DemeritEvent>> {
    @BindView(R.id.refresh_event)
    SwipeRefreshLayout mRefreshEvent;
    @BindView(R.id.rv_event)
    RecyclerView mRvEvent;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private BlackPointEventAdapter mEventAdapter;
    private int mStaffId;

    /**
     * The staff ID is kept in a field and in the arguments; an instance made without newInstance
     * has 0, and onResume then skips refreshing.
     */
    public static BlackPointEventFragment newInstance(int staffId) {
        BlackPointEventFragment fragment = new BlackPointEventFragment();
        fragment.mStaffId = staffId;
        Bundle args = new Bundle();
        args.putInt("staffId", staffId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The argument wins over the field; the field is used only as the default when the key is
        // absent.
        if (getArguments() != null) {
            mStaffId = getArguments().getInt("staffId", mStaffId);
        }
        // The adapter must exist before initDatas and initListeners use it, and onResume checks it
        // before refreshing.
        mEventAdapter = new BlackPointEventAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvEvent.setAdapter(mEventAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mEventAdapter.setOnItemClickListener(this);
        mRefreshEvent.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_black_point_event;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        Bundle args = new Bundle();
        // Passes the tapped event's id and false under the key "isEditabel".
        args.putInt("eventId", mEventAdapter.getItem(position).getId());
        args.putBoolean("isEditabel", false);
        startActivity(BlackPointExplainActivity.class, args);
    }

    @Override
    public void onRefresh() {
        HttpMethods.getDemeritEvents(this, mStaffId, this);
    }

    @Override
    public void onCompleted() {
        mRefreshEvent.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        mRefreshEvent.setRefreshing(false);
        // For the no-data error the old rows are cleared, so stale events do not stay on screen;
        // the prompt view shows the error in every case.
        if (HttpException.isNotData(e)) {
            mEventAdapter.clear();
        }
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<DemeritEvent> demeritEvents) {
        mEventAdapter.set(demeritEvents);
        // An empty list does not switch the prompt to success.
        if (mEventAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh before initViews has made the adapter and when no staff id is set.
        if (mStaffId != 0&&mEventAdapter!=null) {
            onRefresh();
        }
    }
}
