/*
 * Paged list of one staff member's customers of a single StaffCustomType. Pull-to-refresh and
 * load-more both go through onLoadMore, which asks StaffCustomPresenter for a page and receives
 * results through this activity as the Observer. onNext replaces or appends rows, while onError
 * and onCompleted restore the refresh gesture and mark loading complete. A full reload also
 * happens on onRefreshUI and on any StaffCustomShareEvent delivered on the main thread.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.StaffCustomAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.event.StaffCustomShareEvent;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.presenter.SearchStaffCustomPresenter;
import com.pridania.app.dcontrol.presenter.StaffCustomPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 员工客户类型列表
 */
public class StaffTypeCustomActivity extends StaffCustomChangedActivity implements Observer<PageResponse<StaffCustom>>, SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener {

    @BindView(R.id.rv_custom) SwipeRecyclerView mRvCustom;
    @BindView(R.id.refresh_custom) SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view) LoadPromptView mLoadPromptView;

    private StaffCustomType mCustomType;
    private int mStaffId;
    private StaffCustomPresenter mPresenter;
    private StaffCustomAdapter mCustomAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mStaffId = getBundle().getInt("staffId");
        // mCustomType must be set before initDatas reads its name and before onCreateOptionsMenu
        // picks a menu.
        mCustomType = (StaffCustomType) BundleCompat.getSerializable(this, "staffCustomType");
        mPresenter = new StaffCustomPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setTitle(mCustomType.name);
        mRvCustom.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCustom.setAdapter(mCustomAdapter = new StaffCustomAdapter(mCustomType, null, mStaffId));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvCustom.setOnLoadMoreListener(this);
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_staff_custom_item;
    }

    /** 通知完善和搜索 */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only ToPerfectDataCustom offers the notify action; every other type offers search.
        if (mCustomType == StaffCustomType.ToPerfectDataCustom) {
            getMenuInflater().inflate(R.menu.menu_notify_perfect, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_search_black, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_notify_perfect: {
                // On success it only shows a prompt, and the returned userId is ignored.
                HttpMethods.notifyPerfect(this, mStaffId, userId -> showText(R.string.prompt_notified_staff));
                break;
            }
            case R.id.menu_search: {
                SearchStaffCustomPresenter.onSearchClick(this, mStaffId, null, mCustomType);
                break;
            }
        }
        // The base handler still runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Guards against a refresh arriving before initViews has created the presenter, or after
        // unbind has nulled the views.
        if (mRvCustom != null && mPresenter != null) {
            // Resetting the complete flag and the page to 0 makes the reload start again from the
            // first page.
            mRvCustom.setComplete(false);
            mRvCustom.setCurrentPage(0);
            onLoadMore(0);
        }
    }

    @Override
    public void onLoadMore(int pageNum) {
        // The refresh gesture is disabled while a page loads, so a pull cannot overlap a
        // load-more. onCompleted enables it again.
        mRefreshCustom.setEnabled(false);
        mPresenter.request(mCustomType, pageNum, mStaffId, this);
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setEnabled(true);
        mRefreshCustom.setRefreshing(false);
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable throwable) {
        // Runs the completion steps first, so the spinner stops and the refresh gesture returns
        // even when the request fails.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        // A no-data error on the first page clears the stale rows; on later pages the rows already
        // loaded stay.
        if (HttpException.isNotData(throwable) && isFirstPage) {
            mCustomAdapter.clear();
        }
        mRvCustom.setResultSize(-1);
        // isFirstPage is passed so the prompt can treat a first-page failure differently from a
        // failure during load-more.
        mLoadPromptView.setError(throwable, isFirstPage);
    }

    @Override
    public void onNext(PageResponse<StaffCustom> response) {
        List<StaffCustom> customs = response.getObjects();
        // The first page replaces the rows and later pages append. For example, pages of 20 and
        // then 20 give 40 rows.
        if (response.isFirstPage()) {
            mCustomAdapter.set(customs);
        } else {
            mCustomAdapter.addAll(customs);
        }
        mRvCustom.setResultSize(response.getSize());
        // The stored page number is what onRefresh resets to 0.
        mRvCustom.setCurrentPage(response.getPageNum());
        // Success is shown only when there are rows, so an empty first page leaves the prompt as
        // it was.
        if (mCustomAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onRefreshUI() {
        onRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffCustomShare(StaffCustomShareEvent event) {
        // A share event triggers the same full reload as a pull-to-refresh.
        onRefreshUI();
    }
}
