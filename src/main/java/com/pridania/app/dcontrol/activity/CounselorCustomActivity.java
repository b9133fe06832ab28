/*
 * Shows one counselor's customers as a paged list with pull-to-refresh, load-more and a search
 * entry. The counselor comes from the "counselor" extra in initViews and is used in initDatas, so
 * initViews must run first. onRefresh resets paging and funnels into onLoadMore, which issues the
 * request with this activity as the Rx observer. onNext replaces or appends the adapter's items
 * depending on whether the response is the first page, and records size and page number on the
 * list. onCompleted or onError then re-enables pull-to-refresh and marks the list as done.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CounselorCustomAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.AllCounselor;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

public class CounselorCustomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, Observer<PageResponse<CounselorCustom>>, ISwipeRecyclerView.OnLoadMoreListener {

    @BindView(R.id.rv_custom)
    SwipeRecyclerView mRvCustom;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.searchview)
    AppCompatTextView mSearchview;

    /**
     * Counselor whose customers are listed; its id is sent with every page request and its staff
     * name becomes the title.
     */
    private AllCounselor mCounselor;
    private CounselorCustomAdapter mCustomAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCustomAdapter = new CounselorCustomAdapter();
        mSearchview.setHint(R.string.hint_search_counselor_custom);

        mCounselor = BundleCompat.getParcelable(this, "counselor");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Throws if the "counselor" extra was missing, because mCounselor is then null.
        setTitle(mCounselor.getStaffName());
        mRvCustom.setAdapter(mCustomAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvCustom.setOnLoadMoreListener(this);
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_counselor_custom;
    }

    @OnClick(R.id.searchview)
    public void onViewClicked() {
        // Opens the customer search and passes it this activity's bundle from getBundle().
        startActivity(SearchCounselorCustomActivity.class, getBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored, so the adapter only changes
        // when a child explicitly returns data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // A result for request code 37 carries the affected customer under "counselorCustom",
            // and that entry is taken out of the list without reloading.
            case 37:
                CounselorCustom custom = BundleCompat.getParcelable(data, "counselorCustom");
                mCustomAdapter.remove(custom);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the complete flag and resetting the page to 0 before requesting page 0 makes
        // onNext treat the reply as a first page and replace, not append, the current items.
        mRvCustom.setComplete(false);
        mRvCustom.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int pageNum) {
        // Pull-to-refresh is switched off while a page request is in flight, so a refresh cannot
        // start a second overlapping request; onCompleted turns it back on.
        mRefreshCustom.setEnabled(false);
        // Requests pages of 10 customers for this counselor; the null argument is passed through
        // unchanged, and this activity receives the result.
        HttpMethods.getCounselorCustoms(this, mCounselor.getId(), pageNum, 10, null, this);
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setEnabled(true);
        mRefreshCustom.setRefreshing(false);
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Rx does not call onCompleted after onError, so the same cleanup runs here to re-enable
        // refresh and stop the spinner.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        // A "no data" error on the first page means the counselor now has no customers, so stale
        // items are cleared; on later pages it only means there is nothing more to load and the
        // list is kept.
        if (HttpException.isNotData(e) && isFirstPage) {
            mCustomAdapter.clear();
        }
        mLoadPromptView.setError(e, isFirstPage);
        // A result size of -1 tells the list the last load failed, as opposed to a real page size.
        mRvCustom.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<CounselorCustom> customPageResponse) {
        List<CounselorCustom> customs = customPageResponse.getObjects();
        // The response's own first-page flag decides between replacing the items (after a refresh)
        // and appending them (load-more).
        if (customPageResponse.isFirstPage()) {
            mCustomAdapter.set(customs);
        } else {
            mCustomAdapter.addAll(customs);
        }
        mRvCustom.setResultSize(customPageResponse.getSize());
        mRvCustom.setCurrentPage(customPageResponse.getPageNum());
        mLoadPromptView.setSuccess();
    }
}
