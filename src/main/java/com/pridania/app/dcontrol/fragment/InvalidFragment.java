/*
 * Lists invalid finance orders page by page, with pull-to-refresh and load-more, and opens a
 * detail screen when an order is tapped. The fragment is itself the Observer for each page
 * request. A refresh resets the list to page 0 and goes through onLoadMore. onNext replaces or
 * appends the rows and records the page number. onCompleted and onError re-enable pull-to-refresh
 * and end the loading state.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.FinanceTakedDetailActivity;
import com.pridania.app.dcontrol.adapter.InvalidAdapter;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

public class InvalidFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ISwipeRecyclerView.OnLoadMoreListener,
        OnItemClickListener,
        Observer<PageResponse<FinanceOrder>> {

    @BindView(R.id.rv_invalid)
    SwipeRecyclerView mRvInvalid;
    @BindView(R.id.refresh_invalid)
    SwipeRefreshLayout mRefreshInvalid;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private InvalidAdapter mInvalidAdapter;

    public static InvalidFragment newInstance() {
        return new InvalidFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter is created here because both initDatas and initListeners use it.
        mInvalidAdapter = new InvalidAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvInvalid.setAdapter(mInvalidAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvInvalid.setOnLoadMoreListener(this);
        mRefreshInvalid.setOnRefreshListener(this);
        mInvalidAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_invalid;
    }

    @Override
    public void onRefreshUI() {
        super.onRefreshUI();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Does nothing until the views are bound, since onRefreshUI can run before that.
        if (mRvInvalid == null) return;
        // Paging state is reset before page 0 is requested, so the response is treated as a fresh
        // first page.
        mRvInvalid.setComplete(false);
        mRvInvalid.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        IIntentCompat.startActivity(getContext(), FinanceTakedDetailActivity.class, getRefundParams((FinanceOrder) adapter.getItem(position)));
    }

    @Override
    public void onLoadMore(int page) {
        // Pull-to-refresh stays disabled while a page loads, so a refresh cannot start a second
        // request alongside this one. Each page asks for 10 orders.
        mRefreshInvalid.setEnabled(false);
        HttpMethods.getFinanceInvalidOrders(this, page, 10, null, this);
    }

    @Override
    public void onCompleted() {
        mRefreshInvalid.setRefreshing(false);
        mRefreshInvalid.setEnabled(true);
        mRvInvalid.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Stops the spinners the same way as a normal completion. A no-data error on the first
        // page also empties the list.
        onCompleted();
        boolean firstPage = mRvInvalid.isFirstPage();
        if (HttpException.isNotData(e) && firstPage) mInvalidAdapter.clear();
        mLoadPromptView.setError(e, firstPage);
        mRvInvalid.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<FinanceOrder> response) {
        List<FinanceOrder> objects = response.getObjects();
        // The first page replaces the rows and later pages are appended. The current page then
        // follows the server's page number.
        if (response.isFirstPage()) {
            mInvalidAdapter.set(objects);
        } else {
            mInvalidAdapter.addAll(objects);
        }
        mRvInvalid.setResultSize(response.getSize());
        mRvInvalid.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    /**
     * The valid cost types are stored as enum names so they fit a string ArrayList extra. The
     * approval status is always put as null.
     */
    public Bundle getRefundParams(FinanceOrder item) {
        final Bundle bundle = new Bundle();
        bundle.putInt("recordId", item.getRecordId());
        bundle.putSerializable("approvalStatus", null);
        bundle.putParcelable("orderInfo", OrderInfos.createApproval(item));
        final List<String> list = Stream.of(item.getValidCostTypes())
                .map(Enum::name)
                .collect(Collectors.toList());
        bundle.putStringArrayList("validCostTypes", new ArrayList<>(list));
        return bundle;
    }

}
