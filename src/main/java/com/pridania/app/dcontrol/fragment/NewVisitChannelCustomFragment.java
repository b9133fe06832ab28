/*
 * Shows a paged, pull-to-refresh list of the customers for one channel and opens a customer's
 * detail screen on tap. Page loads go through the host NewVisitChannelCustomActivity, which
 * receives the page number, the customer type and this fragment as the Rx observer. Results come
 * back through onNext, onError and onCompleted. Those three methods keep the adapter, the list's
 * page state and the swipe-refresh control consistent. Swipe refresh is disabled while a page is
 * loading and enabled again when the stream completes or fails.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CustomDetailActivity;
import com.pridania.app.dcontrol.activity.NewVisitChannelCustomActivity;
import com.pridania.app.dcontrol.adapter.ChannelCustomAdapter;
import com.pridania.app.dcontrol.entity.ChannelCustom;
import com.pridania.app.dcontrol.entity.NewVisitChannelCustom;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

/**
 * 渠道统计-柱状图-点击渠道-渠道客户
 */

public class NewVisitChannelCustomFragment extends BaseFragment implements Observer<NewVisitChannelCustom>,
        SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rv_custom)
    SwipeRecyclerView mRvCustom;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;

    private ChannelCustomAdapter mCustomAdapter;
    /**
     * Passed with every page request; restored from the arguments in initViews after recreation.
     */
    private CustomType mCustomType;

    public static NewVisitChannelCustomFragment newInstance(CustomType customType) {
        NewVisitChannelCustomFragment fragment = new NewVisitChannelCustomFragment();
        fragment.mCustomType = customType;
        Bundle args = new Bundle();
        args.putSerializable("customType", customType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mCustomType == null && getArguments() != null) {
            mCustomType = (CustomType) getArguments().getSerializable("customType");
        }
        mCustomAdapter = new ChannelCustomAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshCustom.setOnRefreshListener(this);
        mCustomAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_channel_custom;
    }

    @Override
    public void onRefresh() {
        // Resetting the complete flag and the current page first makes the list treat the
        // following load as the first page.
        mRvCustom.setComplete(false);
        mRvCustom.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int newPageNumber) {
        // Disabled so a pull-to-refresh cannot start a second request while a page is loading.
        mRefreshCustom.setEnabled(false);
        // The host must be NewVisitChannelCustomActivity, or this cast throws. A detached fragment
        // gets null and makes no request.
        NewVisitChannelCustomActivity activity = (NewVisitChannelCustomActivity) getActivity();
        if (activity != null) {
            activity.getChannelCustoms(this, newPageNumber, mCustomType, this);
        }
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setEnabled(true);
        mRefreshCustom.setRefreshing(false);
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Reuses onCompleted to re-enable refresh and end the loading state before the error is
        // handled.
        onCompleted();
        boolean firstPage = mRvCustom.isFirstPage();
        // A no-data error on the first page clears old rows, so a refreshed empty result does not
        // show stale customers.
        if (HttpException.isNotData(e) && firstPage) {
            mCustomAdapter.clear();
        }
        mLoadPromptView.setError(e, firstPage);
        // A result size of -1 is passed to the list after any error.
        mRvCustom.setResultSize(-1);
    }

    @Override
    public void onNext(NewVisitChannelCustom newVisitChannelCustom) {
        PageResponse<ChannelCustom> pageInfo = newVisitChannelCustom.getVisitCustomerDtoPageInfo();
        List<ChannelCustom> visitCustomerDtoList = pageInfo.getObjects();
        // The first page replaces the adapter contents and later pages append, so a
        // pull-to-refresh drops earlier pages.
        if (pageInfo.isFirstPage()) {
            mCustomAdapter.set(visitCustomerDtoList);
        }else {
            mCustomAdapter.addAll(visitCustomerDtoList);
        }
        mRvCustom.setResultSize(pageInfo.getSize());
        mRvCustom.setCurrentPage(pageInfo.getPageNum());
        // The success state is only shown when the adapter holds at least one row. An empty first
        // page leaves the prompt view as it was.
        if(mCustomAdapter.getItemCount() > 0){
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        ChannelCustom custom = (ChannelCustom) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The detail screen reads these keys; the entry value marks that it was opened from a
        // channel customer list.
        bundle.putSerializable("customDetailInlet", CustomDetailInlet.ChannelCustom);
        bundle.putInt("customId", custom.getCustomerId());
        bundle.putString("customName", custom.getCustomerName());
        bundle.putString("customAvatar", custom.getPhoto());
        startActivity(CustomDetailActivity.class, bundle);
    }
}
