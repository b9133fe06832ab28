/*
 * Lists system notification categories fetched in a single request, reloaded on resume and by
 * pull-to-refresh. The activity is the rx Observer for HttpMethods.getSystemNotifiesPrompt, so
 * onNext replaces the adapter contents and onCompleted or onError stop the spinner. Tapping a
 * category opens SystemNotifyActivity for that category's code.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SystemNotifyListAdapter;
import com.pridania.app.dcontrol.entity.SystemNotifyList;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

public class SystemNotifyListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener
        , Observer<SystemNotifyList> {
    @BindView(R.id.rv_notify)
    RecyclerView mRvNotify;
    @BindView(R.id.refresh_notify)
    SwipeRefreshLayout mRefreshNotify;

    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private SystemNotifyListAdapter mNotifyListAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mNotifyListAdapter = new SystemNotifyListAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvNotify.setAdapter(mNotifyListAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshNotify.setOnRefreshListener(this);
        // The tapped item's code goes under systemNotifyCode, the key SystemNotifyActivity reads
        // to choose its title and filter.
        mNotifyListAdapter.setOnItemClickListener((a, v, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("systemNotifyCode", mNotifyListAdapter.getItem(position).getCode());
            startActivity(SystemNotifyActivity.class, bundle);
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_system_notify_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initDatas starts no request, so this call also makes the first load when the activity
        // first appears.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        HttpMethods.getSystemNotifiesPrompt(this, this);
    }

    @Override
    public void onCompleted() {
        mRefreshNotify.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        mRefreshNotify.setRefreshing(false);
        // Every error is shown as a first-page error, since the whole list comes from one request.
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(SystemNotifyList systemNotifyList) {
        List<SystemNotifyList.Notify> notifies = systemNotifyList.getNotifies();
        mNotifyListAdapter.set(notifies);
        // An empty result puts the prompt view into mode 0 instead of the success state.
        if (notifies.isEmpty()) {
            mLoadPromptView.setMode(0);
        } else {
            mLoadPromptView.setSuccess();
        }
    }
}
