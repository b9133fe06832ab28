/*
 * Lists the channel customers of one CustomType in a paged list with pull to refresh, and opens a
 * customer's detail on tap. Loading goes through the host ChannelCustomActivity, with this
 * fragment as the Observer for each page. onRefresh resets paging and asks for page 0, and
 * onLoadMore asks for later pages. onNext replaces or appends items, onError shows a prompt, and
 * onCompleted turns refreshing back on. The host must be a ChannelCustomActivity, because the cast
 * in onLoadMore fails for any other activity.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ChannelCustomActivity;
import com.pridania.app.dcontrol.activity.CustomDetailActivity;
import com.pridania.app.dcontrol.adapter.ChannelCustomAdapter;
import com.pridania.app.dcontrol.entity.ChannelCustom;
import com.pridania.app.dcontrol.entity.TakeVisitChannelCustom;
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

public class ChannelCustomFragment extends BaseFragment implements Observer<TakeVisitChannelCustom>,
        SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rv_custom)
    SwipeRecyclerView mRvCustom;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;

    private ChannelCustomAdapter mCustomAdapter;
    private CustomType mCustomType;

    /**
     * The type is stored both in the field and in the arguments; initViews restores it from the
     * arguments when the field is null.
     */
    public static ChannelCustomFragment newInstance(CustomType customType) {
        ChannelCustomFragment customFragment = new ChannelCustomFragment();
        customFragment.mCustomType = customType;
        Bundle args = new Bundle();
        args.putSerializable("customType", customType);
        customFragment.setArguments(args);
        return customFragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mCustomType == null && getArguments() != null) {
            mCustomType = (CustomType) getArguments().getSerializable("customType");
        }
        mCustomAdapter = new ChannelCustomAdapter();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshCustom.setOnRefreshListener(this);
        mCustomAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomAdapter);
        onRefresh();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_channel_custom;
    }

    @Override
    public void onRefresh() {
        // Paging is reset to page 0 before loading; onCompleted marks the list complete again.
        mRvCustom.setComplete(false);
        mRvCustom.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // Swipe refresh is turned off while a page loads, so a refresh cannot start on top of a
        // load, and onCompleted turns it back on. If no activity is attached, no request is made.
        mRefreshCustom.setEnabled(false);
        ChannelCustomActivity activity = (ChannelCustomActivity) getActivity();
        if (activity != null) {
            activity.getChannelCustoms(this, currentPage, mCustomType, this);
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
        // Reuses onCompleted to restore the refresh and list state. On the first page a no-data
        // error empties the adapter so old customers are not shown, while on later pages the
        // loaded items stay. The list gets result size -1 after every error.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        if (HttpException.isNotData(e) && isFirstPage) {
            mCustomAdapter.clear();
        }
        mLoadPromptView.setError(e, isFirstPage);
        mRvCustom.setResultSize(-1);
    }

    @Override
    public void onNext(TakeVisitChannelCustom channelCustom) {
        PageResponse<ChannelCustom> customerDto = channelCustom.getVisitCustomerDtoPageInfo();
        List<ChannelCustom> customs = customerDto.getObjects();
        // The response's own first-page flag decides between replace and append: the first page
        // after a refresh replaces the items, and later pages append.
        if (customerDto.isFirstPage()) {
            mCustomAdapter.set(customs);
        } else {
            mCustomAdapter.addAll(customs);
        }
        // Size and page number are taken from the response, so the list's current page follows the
        // server's answer rather than the requested page.
        mRvCustom.setResultSize(customerDto.getSize());
        mRvCustom.setCurrentPage(customerDto.getPageNum());

        // Success is reported only when the adapter holds items, so an empty first page leaves the
        // prompt view unchanged.
        if (mCustomAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The item is cast to ChannelCustom, the type this fragment fills the adapter with. The
        // detail screen gets the entry point, id, name and photo through the bundle.
        ChannelCustom custom = (ChannelCustom) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customDetailInlet", CustomDetailInlet.ChannelCustom);
        bundle.putInt("customId", custom.getCustomerId());
        bundle.putString("customName", custom.getCustomerName());
        bundle.putString("customAvatar", custom.getPhoto());
        startActivity(CustomDetailActivity.class, bundle);
    }
}
