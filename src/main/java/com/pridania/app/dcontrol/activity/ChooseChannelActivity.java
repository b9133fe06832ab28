/*
 * Lets the user pick a channel group, either from a list or from a separate search screen, and
 * passes the choice back to the caller. The activity observes its own group request: onNext fills
 * the adapter, and onCompleted or onError settles the prompt and the refresh spinner.
 * Swipe-to-refresh and the first load both go through onRefresh. A result from the search screen
 * is handed straight back to this screen's caller.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ChooseChannelAdapter;
import com.pridania.app.dcontrol.entity.ChannelGroup;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ChooseChannelActivity extends BaseActivity implements Observer<List<ChannelGroup>>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.searchview)
    TextView mSearchView;

    @BindView(R.id.rv_channel)
    RecyclerView mRvChannel;

    @BindView(R.id.refresh_channel)
    SwipeRefreshLayout mRefreshChannel;

    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Created in initViews and attached in initDatas, so initViews must run first.
     */
    private ChooseChannelAdapter mChannelAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mChannelAdapter = new ChooseChannelAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvChannel.setAdapter(mChannelAdapter);
        mSearchView.setHint(R.string.hint_please_input_staff_number_name);
        // The first load reuses the refresh path so the same observer handles it.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshChannel.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_choose_channel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 36 is the request code used for the search screen in onViewClicked. Its result data
            // is forwarded unchanged, and this screen closes as well.
            if (requestCode == 36) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @OnClick(R.id.searchview)
    public void onViewClicked() {
        startActivityForResult(SearchChannelActivity.class, 36);
    }

    @Override
    public void onCompleted() {
        // The refresh spinner is stopped on success and on failure alike, so it never stays
        // spinning after a request ends.
        mLoadPromptView.setSuccess();
        mRefreshChannel.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
        mRefreshChannel.setRefreshing(false);
    }

    @Override
    public void onNext(List<ChannelGroup> channelGroups) {
        // A local group with only a name set. It offers a natural option that the server list does
        // not contain.
        ChannelGroup naturalChannelGroup = new ChannelGroup();
        naturalChannelGroup.setDistributionName(getString(R.string.label_natural));
        // The received list is copied before the extra entry is inserted. For example, 3 server
        // groups give 4 rows with natural at the top, and an empty result still shows natural.
        List<ChannelGroup> channelList = new ArrayList<>(channelGroups);
        channelList.add(0, naturalChannelGroup);

        mChannelAdapter.set(channelList);
    }

    @Override
    public void onRefresh() {
        // The activity acts as both the context and the observer for the request.
        HttpMethods.getChannelGroups(this, null, this);
    }
}
