/*
 * Shows a paged list of customers of one CustomType and keeps it current. A CustomPresenter
 * fetches pages and reports back through this fragment's Observer methods. Pull-to-refresh, the
 * EventBus estate-change event, onResume and tab selection all lead to onRefresh, which restarts
 * from page 0, while load-more requests the next page. Each response also goes to the optional
 * callback given to newInstance, and tapping a row opens CustomDetailActivity for that customer.
 * The EventBus registration made in onCreate is released in onDestroy.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CustomDetailActivity;
import com.pridania.app.dcontrol.adapter.CustomAdapter;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.entity.PropertyConsultantCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.event.EstateChangedEvent;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.presenter.CustomPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.listener.IOnItemClickListener;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.functions.Action1;

public class CustomItemFragment extends BaseTabFragment
        implements Observer<PropertyConsultantCustom>, SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, IOnItemClickListener {
    @BindView(R.id.rv_custom) SwipeRecyclerView mRvCustom;
    @BindView(R.id.refresh_custom) SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view) LoadPromptView mLoadPromptView;

    private CustomAdapter mCustomAdapter;
    private CustomPresenter mPresenter;
    private CustomType mCustomType;
    /**
     * Kept only in memory and not in the arguments Bundle; it may be null, so onNext checks it
     * before calling.
     */
    @Nullable private Action1<PropertyConsultantCustom> mCustomAction1;

    public static CustomItemFragment newInstance(@NonNull CustomType customType, Action1<PropertyConsultantCustom> customAction1) {
        CustomItemFragment fragment = new CustomItemFragment();
        fragment.mCustomType = customType;
        fragment.mCustomAction1 = customAction1;
        Bundle args = new Bundle();
        // Only the type goes into the arguments, so onCreate can restore it after recreation.
        args.putSerializable("customType", customType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCustomType = (CustomType) getArguments().getSerializable("customType");
        }
        // Paired with the unregister in onDestroy, so the fragment stops receiving
        // EstateChangedEvent once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter needs mCustomType, which onCreate restores.
        mPresenter = new CustomPresenter(this, mCustomType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setLayoutManager(new LinearLayoutManager(getContext()));
        mCustomAdapter = new CustomAdapter(mCustomType);
        mRvCustom.setAdapter(mCustomAdapter);
        // Starts the first load through the same path as an estate-change event.
        onEstateChanged(EstateChangedEvent.create());
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvCustom.setOnLoadMoreListener(this);
        // Needs mCustomAdapter, which initDatas creates.
        mCustomAdapter.setOnItemClickListener(this);
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_custom_item;
    }

    @Override
    public void onResume() {
        super.onResume();
        onEstateChanged(EstateChangedEvent.create());
    }

    public CustomType getCustomType() {
        return mCustomType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEstateChanged(EstateChangedEvent event) {
        // Any estate change drops the current paging and reloads from the first page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Events, resume and tab changes can arrive before the views are bound or the presenter
        // exists, and those early calls are ignored.
        if (mRvCustom == null || mPresenter == null) {
            return;
        }
        // Resets the paging state before requesting page 0, so load-more starts over.
        mRvCustom.setComplete(false);
        mRvCustom.setCurrentPage(0);
        mPresenter.request(0, this);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // Pull-to-refresh is disabled while a further page loads; onCompleted enables it again.
        mRefreshCustom.setEnabled(false);
        mPresenter.request(currentPage, this);
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setEnabled(true);
        mRefreshCustom.setRefreshing(false);
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Reuses the completion steps, so the spinner stops and swipe refresh is enabled again on
        // failure too.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        // The list is emptied only when the first page reports no data; a failure on a later page
        // keeps the rows already loaded.
        if (HttpException.isNotData(e) && isFirstPage) {
            mCustomAdapter.clear();
        }
        // The size is set to -1 on every error, unlike the real page size set in onNext.
        mRvCustom.setResultSize(-1);
        mLoadPromptView.setError(e, isFirstPage);
    }

    @Override
    public void onNext(PropertyConsultantCustom propertyConsultantCustom) {
        PageResponse<Custom> pageResponse = propertyConsultantCustom.getCustomerList();

        // Hands the page's objects to the adapter, then records the page size and number on
        // mRvCustom for later paging.
        mCustomAdapter.set(pageResponse.getObjects());
        mRvCustom.setResultSize(pageResponse.getSize());
        mRvCustom.setCurrentPage(pageResponse.getPageNum());
        if (mCustomAction1 != null) {
            mCustomAction1.call(propertyConsultantCustom);
        }

        // The prompt switches to success only when the adapter holds at least one row.
        if (mCustomAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
        Custom custom = (Custom) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // CustomDetailActivity receives the id, name and photo under these three keys.
        bundle.putInt("customId", custom.getId());
        bundle.putString("customName", custom.getCustomerName());
        bundle.putString("customAvatar", custom.getPhoto());
        startActivity(CustomDetailActivity.class, bundle);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // A tab selection that comes before initViews has built the presenter does not start a
        // load.
        if (mPresenter == null) { return; }
        onEstateChanged(EstateChangedEvent.create());
    }
}
