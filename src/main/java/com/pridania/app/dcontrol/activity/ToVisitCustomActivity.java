/*
 * Lists customers of type ToVisit page by page in a pull-to-refresh list, reloading from the first
 * page on every resume. Both refresh and load-more send their page number to CustomPresenter with
 * this activity as the observer, so onNext, onError and onCompleted handle every page response and
 * restore the refresh and loading states. The search menu and a tapped row open other screens
 * carrying the customer type, or the customer's id, name and photo.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CustomAdapter;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.presenter.CustomPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.listener.IOnItemClickListener;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

public class ToVisitCustomActivity extends BaseActivity
        implements Observer<PageResponse<Custom>> , SwipeRefreshLayout.OnRefreshListener,
        ISwipeRecyclerView.OnLoadMoreListener, IOnItemClickListener {
    @BindView(R.id.rv_custom) SwipeRecyclerView mRvCustom;
    @BindView(R.id.refresh_custom) SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view) LoadPromptView mLoadPromptView;
    private CustomAdapter mCustomAdapter;
    private CustomPresenter mPresenter;
    /**
     * Fixed type shared by the adapter, the presenter and the search screen.
     */
    private CustomType mCustomType = CustomType.ToVisit;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCustomAdapter = new CustomAdapter(mCustomType);
        mPresenter = new CustomPresenter(this, mCustomType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvCustom.setOnLoadMoreListener(this);
        mCustomAdapter.setOnItemClickListener(this);
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_to_visit_custom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, such as after the detail or search screen
        // closes.
        onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_search){
            Bundle bundle = new Bundle();
            bundle.putSerializable("customType", mCustomType);
            startActivity(SearchCustomActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Clears the finished flag and the page counter before requesting page 0.
        mRvCustom.setComplete(false);
        mRvCustom.setCurrentPage(0);
        mPresenter.requestToTrackCustom(0, this);
    }

    @Override
    public void onLoadMore(int page) {
        // Pull-to-refresh is disabled while a later page loads so the two requests cannot overlap;
        // onCompleted turns it back on, and onError reaches it through onCompleted.
        mRefreshCustom.setEnabled(false);
        mPresenter.requestToTrackCustom(page, this);
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setEnabled(true);
        mRefreshCustom.setRefreshing(false);
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // An Rx observer receives onError instead of onCompleted, so the shared reset is run here
        // by hand.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        // An empty result for the first page clears rows left from an earlier load, while an empty
        // later page keeps what is shown.
        if(HttpException.isNotData(e) && isFirstPage){
            mCustomAdapter.clear();
        }
        mLoadPromptView.setError(e, isFirstPage);
        mRvCustom.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<Custom> pageResponse) {
        mCustomAdapter.set(pageResponse.getObjects());
        mRvCustom.setResultSize(pageResponse.getSize());
        mRvCustom.setCurrentPage(pageResponse.getPageNum());
        // The prompt switches to success only when at least one row is present, so an empty first
        // page leaves the prompt as it was.
        if(mCustomAdapter.getItemCount() > 0)
            mLoadPromptView.setSuccess();
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
        Custom custom = (Custom) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("customId", custom.getId());
        bundle.putString("customName", custom.getCustomerName());
        bundle.putString("customAvatar", custom.getPhoto());
        startActivity(CustomDetailActivity.class, bundle);
    }
}
