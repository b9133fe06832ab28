/*
 * Shows a searchable, paged list of DefinitionOrder records with pull-to-refresh and load-more,
 * and opens DefinitionDealDetailActivity for a tapped item. Every refresh or query change resets
 * paging and goes through onLoadMore. onLoadMore cancels any request still in flight and asks
 * HttpMethods.getDefinitionOrders for 10 items matching the current search text, with this
 * activity as the Observer. onNext replaces or appends the adapter contents and records the page
 * state on the list. onCompleted and onError both re-enable the refresh gesture and mark loading
 * as done. initDatas relies on initViews having already created the adapter.
 */
package com.pridania.app.dcontrol.activity.definition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.adapter.DealQueryAdapter;
import com.pridania.app.dcontrol.entity.DefinitionOrder;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;
import rx.Subscriber;

public class DealQueryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ISwipeRecyclerView.OnLoadMoreListener, OnItemClickListener,
        Observer<PageResponse<DefinitionOrder>>, SearchView.OnQueryTextListener {

    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.rv_order)
    SwipeRecyclerView mRvOrder;
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout mRefreshOrder;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private DealQueryAdapter mOrderAdapter;
    /**
     * The most recently started request, kept so that the next load can cancel it; this allows
     * only one page request to be live at a time.
     */
    @Nullable
    private Subscriber<?> mSubscriber;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mOrderAdapter = new DealQueryAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvOrder.setAdapter(mOrderAdapter);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setQueryHint(getString(R.string.hint_search_deal_query));
        // Loads the first page as soon as the screen is set up, using whatever query the search
        // view holds.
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
        return R.layout.activity_deal_query;
    }

    @Override
    public void onRefresh() {
        mRvOrder.setComplete(false);
        // Resets the list's paging state before requesting page 0 directly.
        mRvOrder.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int page) {
        // Cancels the earlier request so an older, slower response cannot arrive after a newer
        // one. For example, typing two characters quickly leaves only the second search's results.
        if (mSubscriber != null) mSubscriber.unsubscribe();
        // The refresh gesture is disabled while a page loads and re-enabled in onCompleted, which
        // onError also calls.
        mRefreshOrder.setEnabled(false);
        CharSequence query = mSearchView.getQuery();
        // The page size is fixed at 10. The subscriber is stored in mSubscriber for cancellation
        // and also added to BaseActivity's composite subscription.
        getCompositeSubscription().add(mSubscriber = HttpMethods.getDefinitionOrders(null,
                page, 10, query, this));
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View itemView, int position, long id) {
        DefinitionOrder definitionOrder = mOrderAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // Only the order id is passed; DefinitionDealDetailActivity reads it back under the same
        // "orderId" key and fetches the detail itself.
        bundle.putInt("orderId", definitionOrder.getId());
        startActivity(DefinitionDealDetailActivity.class, bundle);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; searching already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each text change restarts from page 0 with the new text.
        onRefresh();
        return true;
    }

    @Override
    public void onCompleted() {
        mRefreshOrder.setEnabled(true);
        mRefreshOrder.setRefreshing(false);
        mRvOrder.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Runs onCompleted first, so the refresh gesture and spinner are restored on failure too.
        onCompleted();
        boolean first = mRvOrder.isFirstPage();
        // A no-data error on the first page clears stale results, so a search that matches nothing
        // empties the list. On later pages the existing items stay.
        if (HttpException.isNotData(e) && first) {
            mOrderAdapter.clear();
        }
        mLoadPromptView.setError(e, first);
        mRvOrder.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<DefinitionOrder> response) {
        List<DefinitionOrder> orders = response.getObjects();
        // A first-page response replaces the list; any other page is appended.
        if (response.isFirstPage()) {
            mOrderAdapter.set(orders);
        } else {
            mOrderAdapter.addAll(orders);
        }
        mRvOrder.setResultSize(response.getSize());
        mRvOrder.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }
}
