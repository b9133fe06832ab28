/*
 * Lists property consultants in a pull-to-refresh RecyclerView and opens a consultant's detail
 * screen when one is tapped. The activity is both the refresh listener and the rx Observer of the
 * request: onRefresh fetches, onNext fills the adapter, and onCompleted or onError update the
 * prompt view and stop the spinner. The adapter is created in initViews and used by initDatas and
 * initListeners, so initViews must run first. getCurrentCounselorId supplies the id passed to the
 * request and returns null here.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CounselorAllotCustomAdapter;
import com.pridania.app.dcontrol.entity.AllCounselor;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class CounselorAllotCustomActivity extends BaseActivity
        implements OnItemClickListener, Observer<List<AllCounselor>>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_counselor)
    SwipeRefreshLayout mRefreshCounselor;
    @BindView(R.id.rv_counselor)
    RecyclerView mRvCounselor;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private CounselorAllotCustomAdapter mCounselorAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCounselorAdapter = new CounselorAllotCustomAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCounselor.setAdapter(mCounselorAdapter);
        // Starts the first load as soon as the adapter is attached. The same call serves
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mCounselorAdapter.setOnItemClickListener(this);
        mRefreshCounselor.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_counselor_allot_custom;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> sender, View view, int position, long id) {
        // The tapped item is passed as the parcelable "counselor" to CounselorCustomActivity.
        final AllCounselor item = (AllCounselor) sender.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("counselor", item);
        startActivity(CounselorCustomActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // This activity is passed as the observer, so the list goes to onNext and the end of the
        // request goes to onCompleted or onError.
        HttpMethods.getAllPropertyConsultants(this, getCurrentCounselorId(), this);
    }

    @Override
    public void onCompleted() {
        mLoadPromptView.setSuccess();
        // The spinner is stopped on both success and error, so a failed refresh does not leave it
        // running.
        mRefreshCounselor.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, false);
        mRefreshCounselor.setRefreshing(false);
    }

    @Override
    public void onNext(List<AllCounselor> allCounselors) {
        // Replaces the adapter's contents with the new list rather than appending to it.
        mCounselorAdapter.set(allCounselors);
    }

    /**
     * Returns null here, so the request receives no counselor id. Subclasses can override this to
     * narrow the request.
     */
    @Nullable
    protected Integer getCurrentCounselorId() {
        return null;
    }
}
