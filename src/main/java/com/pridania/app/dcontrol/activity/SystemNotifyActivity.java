/*
 * Shows one category of system notifications as a paged list that reloads from page 0 on
 * pull-to-refresh and on every resume, and appends further pages when the list asks for more. The
 * category code comes from the launching bundle and picks both the title and the request filter.
 * Each page request goes through HttpMethods with this activity as its rx Observer: onNext fills
 * the adapter, while onCompleted and onError turn refresh back on and mark the list complete.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SystemNotifyAdapter;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.entity.SystemNotifyList;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

public class SystemNotifyActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener
        , Observer<PageResponse<SystemNotify>> {

    @BindView(R.id.rv_notify)
    SwipeRecyclerView mRvNotify;
    @BindView(R.id.refresh_notify)
    SwipeRefreshLayout mRefreshNotify;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;


    private int mNotifyCode;
    private SystemNotifyAdapter mNotifyAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mNotifyAdapter = new SystemNotifyAdapter();
        // Read under the key systemNotifyCode, which SystemNotifyListActivity sets when a category
        // is tapped; a missing key yields 0.
        mNotifyCode = getBundle().getInt("systemNotifyCode");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        this.setTitle(SystemNotifyList.getNotifieName(mNotifyCode));
        mRvNotify.setAdapter(mNotifyAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshNotify.setOnRefreshListener(this);
        mRvNotify.setOnLoadMoreListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_system_notify;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clears the list's complete flag and page counter so the reload runs as a fresh sequence
        // from page 0.
        mRvNotify.setComplete(false);
        mRvNotify.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int pageNum) {
        // Pull-to-refresh stays disabled while a page is in flight; onCompleted, or onError
        // through it, enables it again.
        mRefreshNotify.setEnabled(false);
        // Pages hold 10 items, filtered by the category code, and the result comes back to this
        // activity as Observer.
        HttpMethods.getSystemNotifies(this, pageNum, 10, mNotifyCode, this);
    }

    @Override
    public void onCompleted() {
        mRefreshNotify.setEnabled(true);
        mRefreshNotify.setRefreshing(false);
        mRvNotify.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Reuses onCompleted so a failure re-enables refresh and stops the spinner just as a
        // success does.
        onCompleted();
        final boolean firstPage = mRvNotify.isFirstPage();
        // A no-data error on the first page means the category is empty, so old rows are cleared;
        // on a later page the rows already loaded stay.
        if (HttpException.isNotData(e) && firstPage) {
            mNotifyAdapter.clear();
        }
        mLoadPromptView.setError(e, firstPage);
        mRvNotify.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<SystemNotify> pageResponse) {
        List<SystemNotify> notifies = pageResponse.getObjects();
        // The first page replaces the adapter contents, so a refresh drops stale rows; later pages
        // are appended.
        if (pageResponse.isFirstPage()) {
            mNotifyAdapter.set(notifies);
        } else {
            mNotifyAdapter.addAll(notifies);
        }
        // Size and page number come from the response, keeping the list's page counter in step
        // with the server.
        mRvNotify.setResultSize(pageResponse.getSize());
        mRvNotify.setCurrentPage(pageResponse.getPageNum());
        mLoadPromptView.setSuccess();
    }
}
