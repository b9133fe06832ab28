/*
 * Loads the director's to-track customer list into a RecyclerView with pull-to-refresh. The
 * activity is both the refresh listener and the rx Observer for the request. initDatas attaches
 * the adapter and starts the first load, and every swipe calls onRefresh again. Results arrive
 * through onNext, then onCompleted or onError. onNext replaces the list contents, and both
 * terminal callbacks stop the refresh spinner.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ExecutiveCustomAdapter;
import com.pridania.app.dcontrol.entity.ManagerCounselor;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

public class CustomToTrackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, Observer<List<ManagerCounselor>> {

    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private ExecutiveCustomAdapter mExecutiveCustomAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mExecutiveCustomAdapter = new ExecutiveCustomAdapter(true);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mExecutiveCustomAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_custom_to_track;
    }

    @Override
    public void onRefresh() {
        // The activity is passed twice: once as the context and once as the observer that receives
        // the result.
        HttpMethods.getDirectorToTrackCustoms(this, this);
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        mRefreshCustom.setRefreshing(false);
        // Only a no-data error empties the list. Other errors keep the rows already shown while
        // the prompt view displays the error.
        if (HttpException.isNotData(e)) {
            mExecutiveCustomAdapter.clear();
        }
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<ManagerCounselor> managerCounselors) {
        mExecutiveCustomAdapter.set(managerCounselors);
        // An empty result does not call setSuccess, so the prompt view keeps whatever state it
        // last showed.
        if (mExecutiveCustomAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }
}
