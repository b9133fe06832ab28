/*
 * Searchable, paged list of recorded customers. Pull-to-refresh, the end-of-list load-more
 * callback and every change of the search text all lead to onLoadMore. That method cancels any
 * request still running and asks for one page of 10 that matches the current query. The activity
 * is itself the Observer of that request: onNext replaces or extends the adapter data and updates
 * the page state, while onCompleted and onError turn refresh back on and mark loading done. Only
 * one request is live at a time, tracked in mSubscriber.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RecordHistoryAdapter;
import com.pridania.app.dcontrol.entity.RecordHistory;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;
import rx.Subscriber;

public class RecordHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , ISwipeRecyclerView.OnLoadMoreListener, Observer<PageResponse<RecordHistory>>
        , SearchView.OnQueryTextListener {

    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.rv_history)
    SwipeRecyclerView mRvHistory;
    @BindView(R.id.refresh_history)
    SwipeRefreshLayout mRefreshHistory;

    private RecordHistoryAdapter mHistoryAdapter;
    @Nullable
    private Subscriber<?> mSubscriber;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mHistoryAdapter = new RecordHistoryAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvHistory.setAdapter(mHistoryAdapter);

        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setQueryHint(getString(R.string.hint_search_record_history));

        // Loads the first page immediately, filtered by whatever query the search view holds.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvHistory.setOnLoadMoreListener(this);
        mRefreshHistory.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_record_history;
    }

    @Override
    public void onRefresh() {
        // Resets the end-of-list flag and page counter before asking for page 0, so load-more
        // works again after an earlier result ran out.
        mRvHistory.setComplete(false);
        mRvHistory.setCurrentPage(0);
        onLoadMore(0);//与搜索保持一致
    }

    @Override
    public void onLoadMore(int page) {
        if (mSubscriber != null) {
            // Drops the older request so a late reply for a stale query or page cannot overwrite
            // the newer result.
            mSubscriber.unsubscribe();
        }
        // Pull-to-refresh stays off while a page is in flight; onCompleted turns it back on.
        mRefreshHistory.setEnabled(false);
        getCompositeSubscription().add(mSubscriber = request(page, mSearchView.getQuery()));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke restarts from page 0; the cancel in onLoadMore keeps only the reply for
        // the latest text.
        onRefresh();
        return true;
    }

    @Override
    public void onCompleted() {
        mRefreshHistory.setEnabled(true);
        mRefreshHistory.setRefreshing(false);
        mRvHistory.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Reuses onCompleted to turn refresh back on and stop the spinner before the error is
        // reported.
        onCompleted();
        boolean firstPage = mRvHistory.isFirstPage();
        // A no-data error on the first page empties the list, so a search with no matches stops
        // showing the previous results; on later pages the loaded rows stay.
        if (HttpException.isNotData(e) && firstPage) {
            mHistoryAdapter.clear();
        }
        mLoadPromptView.setError(e, firstPage);

        mRvHistory.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<RecordHistory> response) {
        requestResponse(response);
    }

    protected void requestResponse(PageResponse<? extends RecordHistory> response) {
        List<? extends RecordHistory> list = response.getObjects();
        // The first page replaces the adapter content and later pages are appended; the response's
        // page number becomes the current page for the next load-more.
        if (response.isFirstPage()) {
            mHistoryAdapter.set(list);
        } else {
            mHistoryAdapter.addAll(list);
        }
        mRvHistory.setResultSize(response.getSize());
        mRvHistory.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    protected Subscriber<?> request(int page, CharSequence nameOrPhone) {
        // Page size is fixed at 10; the search text is sent as the name-or-phone filter and this
        // activity receives the results.
        return HttpMethods.getRecordHistorys(null, page, 10, nameOrPhone, this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since searching
        // already happens on each text change.
        return false;
    }
}
