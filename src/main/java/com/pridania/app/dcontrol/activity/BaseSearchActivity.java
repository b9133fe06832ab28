package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RecordSearchAdapter;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

/**
 * Base for the search screens. An empty query shows the history records (onLoadHistoryRecords);
 * typing or submitting searches the first page through the adapter's FilterFactroy, and
 * scrolling to the end loads the next page. The FilterFactroy hands its results to
 * publishResults(List, int).
 */
public abstract class BaseSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        OnItemClickListener, ISwipeRecyclerView.OnLoadMoreListener {

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.rv_search_content)
    SwipeRecyclerView mRvSearchContent;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    @Nullable
    private RecordSearchAdapter<?, ?> mAdapter;
    private boolean isLoadMoreEnabled = true;
    /**
     * Set while setQueryText changes the text, so the change itself starts no search.
     */
    private boolean isSettingQuery;
    /**
     * The page the server answered last, set by the presenters from the search thread.
     */
    private volatile int mPage = 1;
    /**
     * Rows per page; a page with fewer rows is the last one.
     */
    private int mPageSize = Integer.MAX_VALUE;

    @Override
    public Object getContainerLayout() {
        return getContainerLayoutResId();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The bound views exist from here on; the subclasses' init methods run after this.
        mSearchView.setIconified(false);
        mSearchView.setOnQueryTextListener(this);
        mRvSearchContent.setLayoutManager(new LinearLayoutManager(this));
        mRvSearchContent.setOnLoadMoreListener(this);
        mIbBack.setOnClickListener(v -> onBackPressed());
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        finish();
    }

    public void setAdapter(@Nullable RecordSearchAdapter<?, ?> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }
        mRvSearchContent.setAdapter(adapter);
        showHistoryRecords();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        isLoadMoreEnabled = enabled;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * The page the server answered for the search in progress. Called off the main thread, so it
     * only keeps the number; publishResults applies it.
     */
    public void setPage(int page) {
        mPage = page;
    }

    public void setBackVisible(boolean visible) {
        mIbBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setQueryHint(@StringRes int hintId) {
        setQueryHint(getText(hintId));
    }

    public void setQueryHint(@Nullable CharSequence hint) {
        mSearchView.setQueryHint(hint);
    }

    /**
     * Puts the text in the search box and searches it, even when it is the text already there.
     */
    public void setQueryText(@Nullable CharSequence text) {
        isSettingQuery = true;
        mSearchView.setQuery(text, false);
        isSettingQuery = false;
        search(text == null ? null : text.toString());
    }

    public String getQueryText() {
        return mSearchView.getQuery().toString();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchView.clearFocus();
        search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!isSettingQuery) {
            search(newText);
        }
        return true;
    }

    @Override
    public void onLoadMore(int page) {
        String query = getQueryText();
        if (!isLoadMoreEnabled || mAdapter == null || TextUtils.isEmpty(query)) {
            return;
        }
        mAdapter.filter(query, page);
    }

    /**
     * Searches the first page of the query, or shows the history when it is empty.
     */
    private void search(@Nullable String query) {
        if (mAdapter == null) {
            return;
        }
        if (TextUtils.isEmpty(query)) {
            showHistoryRecords();
            return;
        }
        mRvSearchContent.setCurrentPage(1);
        mAdapter.filter(query, 1);
    }

    private void showHistoryRecords() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.clear();
        mAdapter.setHistoryRecord(true);
        onLoadHistoryRecords();
        mRvSearchContent.setFooterVisibility(false);
        mLoadPromptView.setSuccess();
    }

    /**
     * Shows a page of results: the first page replaces the list and later pages are appended. The
     * list's current page becomes the one the server answered (setPage). A null result (nothing
     * found, or the request failed) empties the list on the first page; on a later page it keeps
     * the list and steps back to the last page loaded.
     */
    @SuppressWarnings("unchecked")
    public void publishResults(@Nullable List<?> data, int page) {
        if (mAdapter == null) {
            return;
        }
        // A search result typed after the query was cleared is dropped, so history stays.
        if (TextUtils.isEmpty(getQueryText())) {
            return;
        }
        RecordSearchAdapter adapter = mAdapter;
        adapter.setHistoryRecord(false);
        if (page <= 1) {
            adapter.clear();
        }
        if (data != null) {
            adapter.addAll(data);
            mRvSearchContent.setCurrentPage(mPage);
        }
        // A page shorter than the page size is the last, reported as 0 rows (nothing more).
        mRvSearchContent.setResultSize(data == null ? -1 : data.size() < mPageSize ? 0 : data.size());
        mRvSearchContent.setComplete(true);
        mRvSearchContent.setFooterVisibility(isLoadMoreEnabled);
        if (adapter.isEmpty()) {
            mLoadPromptView.setMode(0);
        } else {
            mLoadPromptView.setSuccess();
        }
    }

    @LayoutRes
    protected abstract int getContainerLayoutResId();

    /**
     * Puts the stored history records in the adapter.
     */
    protected abstract void onLoadHistoryRecords();
}
