/*
 * Shows the inside purchase orders as a paged list with pull-to-refresh and load-more, and opens
 * the order detail when a row is tapped. initViews creates the adapter, and initDatas and
 * initListeners both use it, so initViews has to run before them. onRefresh resets paging and
 * requests page 0. onLoadMore sends a request for 10 orders, with this activity as the Observer.
 * onNext replaces the list on the first page and appends on later pages, and onCompleted or
 * onError turns pull-to-refresh back on.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.InsidePurchaseAdapter;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

public class InsidePurchaseActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener,
    ISwipeRecyclerView.OnLoadMoreListener,
    OnItemClickListener,
    Observer<PageResponse<DealOrder>> {
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout mRefreshOrder;
    @BindView(R.id.rv_order)
    SwipeRecyclerView mRvOrder;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private InsidePurchaseAdapter mOrderAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mOrderAdapter = new InsidePurchaseAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvOrder.setAdapter(mOrderAdapter);
        // The first load starts here, as soon as the adapter is attached.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvOrder.setOnLoadMoreListener(this);
        mRefreshOrder.setOnRefreshListener(this);
        mOrderAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_inside_purchase;
    }

    @Override
    public void onRefresh() {
        // Clears the completed state and the page counter before loading page 0, so that load-more
        // works again after a refresh.
        mRvOrder.setComplete(false);
        mRvOrder.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int page) {
        // Pull-to-refresh stays disabled while a request runs, so a pull cannot start a second
        // request at the same time; onCompleted enables it again.
        mRefreshOrder.setEnabled(false);
        HttpMethods.getInsideOrders(this, page, 10, this);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long l) {
        // Turns the tapped row's DealOrder into an OrderInfos of the inside kind before the detail
        // screen opens.
        OrderInfos orderInfos = OrderInfos.createInside(mOrderAdapter.getItem(position));
        OrderDetailPresenter.openOrderDetail(this, orderInfos);
    }

    @Override
    public void onCompleted() {
        mRefreshOrder.setEnabled(true);
        mRefreshOrder.setRefreshing(false);
        mRvOrder.setComplete(true);
    }

    @Override
    public void onError(Throwable throwable) {
        // An Rx observer gets either onError or onCompleted, never both, so the refresh state is
        // reset here too.
        onCompleted();
        boolean firstPage = mRvOrder.isFirstPage();
        // A no-data error on the first page clears old rows, for example after a refresh that
        // finds no orders; on later pages the rows already loaded are kept.
        if (HttpException.isNotData(throwable) && firstPage) {
            mOrderAdapter.clear();
        }
        mLoadPromptView.setError(throwable, firstPage);
        mRvOrder.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<DealOrder> page) {
        List<DealOrder> objects = page.getObjects();
        // A first-page response replaces the whole list. After two loaded pages (20 rows), a
        // refresh that returns page 0 leaves only its own rows.
        if (page.isFirstPage()) {
            mOrderAdapter.set(objects);
        } else {
            mOrderAdapter.addAll(objects);
        }
        mRvOrder.setResultSize(page.getSize());
        // Stores the page number sent back by the server as the current page, and not a locally
        // counted one.
        mRvOrder.setCurrentPage(page.getPageNum());
        mLoadPromptView.setSuccess();
    }
}
